/*
 * Passes only counts greater than zero.
 */
package tasks

object PositiveCountPredicate : (Int) -> Boolean {
    override fun invoke(count: Int): Boolean = count > 0
}
