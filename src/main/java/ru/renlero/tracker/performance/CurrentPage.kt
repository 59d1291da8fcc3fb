/*
 * Attribute data class wrapping a page string; instances with equal strings are equal.
 */
package ru.renlero.tracker.performance

public data class CurrentPage(val page: String): Attribute()
