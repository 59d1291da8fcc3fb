/*
 * A response's HTTP status code, kept as a trace attribute.
 */
package ru.renlero.tracker.performance

public data class StatusCode(val code: Int): Attribute()
