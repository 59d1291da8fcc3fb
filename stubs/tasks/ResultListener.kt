package tasks

/**
 * Stand-in for a piece of the RuStore push client (not served here): told of a task's result or
 * failure.
 */
interface ResultListener<T> {
    fun onFailure(throwable: Throwable)

    fun onSuccess(result: T)
}

/** The same listener under the name the availability check uses. */
typealias TaskListener<T> = ResultListener<T>
