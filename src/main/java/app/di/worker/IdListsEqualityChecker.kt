package app.di.worker

object IdListsEqualityChecker : (List<Long>, List<Long>) -> Boolean {
    /**
     * Order and duplicates are ignored, so [1, 2, 2] equals [2, 1].
     */
    override fun invoke(p1: List<Long>, p2: List<Long>): Boolean = p1.toHashSet() == p2.toHashSet()
}
