/*
 * Operation state: Loading and Success hold data, while Error holds the throwable and nullable
 * last data.
 */
package ru.renlero.flex.common.domain.model

sealed class ResultState<T> {

    data class Loading<T>(val data: T) : ResultState<T>()

    data class Success<T>(val data: T) : ResultState<T>()

    data class Error<T>(val throwable: Throwable, val lastData: T?) : ResultState<T>()
}
