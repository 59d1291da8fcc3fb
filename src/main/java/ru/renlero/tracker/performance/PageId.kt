package ru.renlero.tracker.performance

/**
 * Идентификатор страницы
 */
data class PageId(
    val id: String,
) : Attribute()
