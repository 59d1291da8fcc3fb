/*
 * Fetches a Trace attribute by reified type; a result of another type becomes null.
 */
@file:JvmName("ExtensionsKt")

package ru.renlero.tracker.utils

import ru.renlero.tracker.performance.Attribute
import ru.renlero.tracker.performance.Trace

internal inline fun <reified T : Attribute> Trace.getAttribute(): T? =
    getAttribute(T::class.java) as? T
