/*
 * Optional that holds a value; toNullable returns the wrapped non-null value.
 */
package ru.renlero.tracker.utils

internal data class Some<T : Any>(val value: T) : Optional<T>() {
    override fun toNullable() = value
}
