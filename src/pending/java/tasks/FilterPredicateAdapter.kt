package tasks

import functions.ObjectPredicate

// Adapts a Kotlin predicate on counter values to the untyped predicate interface.
class FilterPredicateAdapter(
    private val predicate: (Int) -> Boolean
) : ObjectPredicate {
    /**
     * Throws if t is null or not an Int.
     */
    override fun test(t: Any?): Boolean = predicate(t as Int)
}
