/*
 * Attribute data class wrapping a content type string; instances compare by that string.
 */
package ru.renlero.tracker.performance

public data class ContentType(val type: String): Attribute()
