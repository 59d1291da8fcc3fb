/*
 * Wraps a URL string as an Attribute value.
 */
package ru.renlero.tracker.performance

data class Url(
    val url: String,
): Attribute()
