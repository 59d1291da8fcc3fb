package tasks

import io.reactivex.functions.Predicate

// Adapts a Kotlin predicate on counter values to the untyped predicate interface.
class FilterPredicateAdapter(
    private val predicate: (Int) -> Boolean
) : Predicate<Any> {
    /**
     * Throws if t is null or not an Int.
     */
    override fun test(t: Any): Boolean = predicate(t as Int)
}
