package ru.renlero.tracker.performance

/**
 * Кастомная метрика
 *
 * @param metric строка для группировки кастомных метрик
 * @param name имя метрики, идентификатор
 * @param value значение
 */
public class CustomMetric(
    val metric: String,
    val name: String,
    val value: Double
){
    /**
     * Value is ignored: the same metric and name are equal even when values differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CustomMetric

        if (metric != other.metric) return false
        if (name != other.name) return false

        return true
    }

    /**
     * Hashes only metric and name, matching equals, so hash sets keep one entry per pair.
     */
    override fun hashCode(): Int {
        var result = metric.hashCode()
        result = 31 * result + name.hashCode()
        return result
    }
}
