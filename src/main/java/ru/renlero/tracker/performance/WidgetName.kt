/*
 * A trace attribute; TraceMapper sends it keyed WidgetName with this name.
 */
package ru.renlero.tracker.performance

public data class WidgetName(val name: String): Attribute()
