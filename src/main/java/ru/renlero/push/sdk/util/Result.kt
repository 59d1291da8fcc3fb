/*
 * Sealed outcome type: Success carries a value, Failure an optional throwable.
 */
package ru.renlero.push.sdk.util

internal sealed class Result<out T> {
    data class Success<out T>(val data: T): Result<T>()
    data class Failure internal constructor(val t: Throwable?): Result<Nothing>()
}
