package app.task.data

import io.reactivex.functions.Function

/**
 * Wraps a Kotlin function so it can be passed where Function is expected.
 */
class ResultFunctionAdapter<T, R>(
        private val function: (T) -> R
) : Function<T, R> {

    override fun apply(value: T & Any): R = function(value)
}
