/*
 * Holds one trace's data in three lists that the put methods change under the object's lock: each
 * put adds an entry or, with replace, swaps out the existing one of the same kind. isValid then
 * decides whether the collected marks form complete intervals.
 */
package ru.renlero.tracker.performance

/**
 * One performance trace: its metrics (times or sizes), custom metrics and attributes, kept until it
 * is stopped and sent.
 */
open class Trace {

    val key: String
    val metrics: MutableList<Metric>
    val customMetrics: MutableList<CustomMetric>
    val attributes: MutableList<Attribute>

    @Volatile
    var isStarted: Boolean = false
        private set

    @Volatile
    var isStopped: Boolean = false
        private set

    constructor(key: String) {
        this.key = key
        metrics = mutableListOf()
        customMetrics = mutableListOf()
        attributes = mutableListOf()
    }

    /**
     * Takes new lists holding the same elements, and copies isStarted but not isStopped, so the
     * copy starts out not stopped.
     */
    constructor(trace: Trace) {
        key = trace.key
        metrics = trace.metrics.toMutableList()
        customMetrics = trace.customMetrics.toMutableList()
        attributes = trace.attributes.toMutableList()
        isStarted = trace.isStarted
    }

    fun start() {
        isStarted = true
    }

    open fun stop() {
        isStopped = true
    }

    @Synchronized
    open fun putAttribute(attribute: Attribute, replace: Boolean = false) {
        // Matches by exact class, so there is at most one attribute per class; without replace,
        // the first one kept wins.
        val index = attributes.indexOfFirst { it.javaClass == attribute.javaClass }
        when {
            index < 0 -> attributes.add(attribute)
            replace -> attributes[index] = attribute
        }
    }

    @Synchronized
    fun getAttribute(type: Class<out Attribute>): Attribute? = attributes.firstOrNull { type.isInstance(it) }

    @Synchronized
    open fun putCustomMetric(metric: String, name: String, value: Double, replace: Boolean = false) {
        val custom = CustomMetric(metric, name, value)
        val index = customMetrics.indexOf(custom)
        when {
            index < 0 -> customMetrics.add(custom)
            replace -> customMetrics[index] = custom
        }
    }

    @Synchronized
    open fun putMetric(type: IMetricType, value: Long = System.currentTimeMillis(), replace: Boolean = false) {
        val index = metrics.indexOfFirst { it.type == type }
        when {
            index < 0 -> metrics.add(Metric(type, value))
            replace -> metrics[index] = Metric(type, value)
        }
    }

    /**
     * A trace is worth sending once every interval it started is also ended.
     */
    open fun isValid(): Boolean = metrics.isNotEmpty() && metrics.filter { it.isStart() }.all { start ->
        metrics.any { it.isEnd() && it.getMetricName() == start.getMetricName() }
    }
}
