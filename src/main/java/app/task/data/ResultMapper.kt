package app.task.data

import io.reactivex.functions.Function

// Adapts a Kotlin function to the mapper interface; kind tells the wrapped result types apart
class ResultMapper<T, R>(
    val kind: Int,
    val function: (T) -> R
) : Function<T, R> {

    /**
     * Both branches call function, so every kind value maps identically.
     */
    override fun apply(value: T & Any): R = when (kind) {
        0 -> function.invoke(value)
        else -> function.invoke(value)
    }
}
