package ru.renlero.tracker.performance

/**
 * Интерфейс списка возможных типов метрик.
 */
public interface IMetricType {
    /**
     * Имя метрики.
     */
    public val name: String

    /**
     * Маркер интервальности метрики (например, start - end).
     */
    public val isInterval: Boolean

    /**
     * Название метрики хранимое в [Metric].
     */
    public val metricName: String
}
