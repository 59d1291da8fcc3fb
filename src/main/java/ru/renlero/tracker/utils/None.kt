/*
 * The empty Optional singleton, whose toNullable always returns null.
 */
package ru.renlero.tracker.utils

internal object None : Optional<Nothing>() {
    override fun toNullable(): Nothing? = null
}
