/*
 * Attribute data class carrying a layout identifier string; instances compare by value.
 */
package ru.renlero.tracker.performance

public data class LayoutId(val layoutId: String): Attribute()
