/*
 * Attribute data class carrying a layout version string; instances compare by value.
 */
package ru.renlero.tracker.performance

public data class LayoutVersion(val layoutVersion: String): Attribute()
