/*
 * Compares id lists as sets, so [1, 2, 2] equals [2, 1].
 */
package app.di.worker

object IdListsEqualityChecker : (List<Long>, List<Long>) -> Boolean {
    override fun invoke(ids: List<Long>, otherIds: List<Long>): Boolean = ids.toHashSet() == otherIds.toHashSet()
}
