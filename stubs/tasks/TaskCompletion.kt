package tasks

/**
 * Stand-in for a piece of the RuStore push client (not served here): the outcome of a task, set
 * once, handed to the listeners of the [async.task.ListenableTask] built on it.
 */
class TaskCompletion<T> {
    private var value: Result<T>? = null
    private val listeners = mutableListOf<ResultListener<T>>()

    fun setResult(result: T) = complete(Result.success(result))

    fun setException(exception: Throwable) = complete(Result.failure(exception))

    private fun complete(outcome: Result<T>) {
        if (value != null) return
        value = outcome
        listeners.forEach { deliver(it, outcome) }
    }

    fun addListener(listener: ResultListener<T>) {
        val outcome = value
        if (outcome == null) listeners += listener else deliver(listener, outcome)
    }

    private fun deliver(listener: ResultListener<T>, outcome: Result<T>) {
        outcome.fold({ listener.onSuccess(it) }, { listener.onFailure(it) })
    }
}

/** The same completion under the name the availability check uses. */
typealias KeyboardAction<T> = TaskCompletion<T>
