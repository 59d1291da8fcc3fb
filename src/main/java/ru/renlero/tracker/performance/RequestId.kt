package ru.renlero.tracker.performance

/**
 * Идентификатор нетворк запроса
 */
data class RequestId(
    val value: String,
) : Attribute()
