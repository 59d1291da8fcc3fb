package ru.renlero.tracker.performance

/**
 * Метрика для предоставления данных о конкретных точках измерения.
 *
 * @param type тип метрики.
 * @param value значение измерения.
 */
public data class Metric(
    val type: IMetricType,
    val value: Long
) : Comparable<Metric> {
    /**
     * Orders by type name only: same type, different values compare as 0, so sorted sets keep one.
     */
    override fun compareTo(other: Metric): Int {
        return this.type.name.compareTo(other.type.name)
    }

    internal fun getMetricName() = this.type.metricName
    internal fun isEnd() = type.name.endsWith("_END")
    internal fun isInterval() = type.isInterval
    internal fun isStart() = type.name.endsWith("_START")
}
