package app.tasks

import od.q_2

class PredicateAdapter(private val predicate: FTasksRepository.ShouldUpdateFilter) : q_2<Any?> {
    /**
     * Throws ClassCastException unless the filter is also a one-argument function.
     */
    @Suppress("UNCHECKED_CAST")
    override fun test(t: Any?): Boolean = (predicate as (Any?) -> Boolean)(t)
}
