/*
 * Covariant sealed wrapper for a value that may be absent, unwrapped by toNullable.
 */
package ru.renlero.tracker.utils

sealed class Optional<out T> {
    abstract fun toNullable(): T?
}
