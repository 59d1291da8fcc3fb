package app.tasks

import io.reactivex.functions.Predicate

class ShouldUpdatePredicateAdapter(private val predicate: FlexTaskRepository.ShouldUpdateFilter) : Predicate<Any?> {
    /**
     * Throws ClassCastException unless the filter is also a one-argument function.
     */
    @Suppress("UNCHECKED_CAST")
    override fun test(t: Any?): Boolean = (predicate as (Any?) -> Boolean)(t)
}
