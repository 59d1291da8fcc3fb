/*
 * Attribute data class wrapping a URL string; instances compare by value.
 */
package ru.renlero.tracker.performance

public data class CurrentUrl(val url: String): Attribute()
