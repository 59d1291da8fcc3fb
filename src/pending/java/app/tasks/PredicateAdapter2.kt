package app.tasks

import io.reactivex.functions.Predicate

class PredicateAdapter(private val predicate: FTasksRepository.ShouldUpdateFilter) : Predicate<Any?> {
    /**
     * Throws ClassCastException unless the filter is also a one-argument function.
     */
    @Suppress("UNCHECKED_CAST")
    override fun test(t: Any?): Boolean = (predicate as (Any?) -> Boolean)(t)
}
