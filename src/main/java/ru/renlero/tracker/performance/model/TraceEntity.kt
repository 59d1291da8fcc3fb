/*
 * Plain data holders that TraceMapper fills from a stopped trace.
 */
package ru.renlero.tracker.performance.model

/**
 * One finished trace as the performance collector receives it.
 */
data class TraceEntity(
    val name: String,
    val obj: Obj?,
    val metrics: List<Metric>,
    val customMetrics: List<CustomMetric>,
    val attributes: Map<String, String?>,
) {
    /**
     * The trace's object; TraceMapper sets only its type, and id stays null.
     */
    data class Obj(val type: String?, val id: String?)
    /**
     * A metric name with its value, or an interval's end minus its start.
     */
    data class Metric(val type: String?, val value: Double?)
    data class CustomMetric(val metric: String, val name: String, val value: Double)
}
