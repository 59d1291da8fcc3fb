package app.task.data

import od.o_2

/**
 * Wraps a Kotlin function so it can be passed where o_2 is expected.
 */
class ResultFunctionAdapter<T, R>(
        private val function: (T) -> R
) : o_2<T, R> {

    override fun apply(value: T): R = function(value)
}
