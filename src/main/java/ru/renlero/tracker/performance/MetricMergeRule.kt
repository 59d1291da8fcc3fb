package ru.renlero.tracker.performance

/**
 * Правило группировки метрик.
 * @param what Тип метрики, значение которой необходимо суммировать.
 * @param with Тип метрики, по которой необходимо суммировать.
 * @param remove Удалить ли метрику, которая используется как идентификатор составной метрики (true).
 */
data class MetricMergeRule(val what: IMetricType, val with: IMetricType, val remove: Boolean = true)
