/*
 * A never-interval IMetricType whose metricName always equals the name passed to the constructor.
 */
package ru.renlero.tracker.performance

public data class CustomMetricType(override val name: String) : IMetricType {
    override val isInterval: Boolean = false
    override val metricName: String = name
}
