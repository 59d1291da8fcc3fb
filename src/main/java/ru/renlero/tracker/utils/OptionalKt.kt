/*
 * Wraps a non-null receiver in Some and a null one in None.
 */
@file:JvmName("OptionalKt")

package ru.renlero.tracker.utils

internal fun <T : Any> T?.toOptional(): Optional<T> = this?.let(::Some) ?: None
