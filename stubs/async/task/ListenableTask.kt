package async.task

import tasks.ResultListener
import tasks.TaskCompletion

/**
 * Stand-in for a piece of the RuStore push client (not served here): a task whose listeners hear
 * of its completion's outcome.
 */
class ListenableTask<T>(private val completion: TaskCompletion<T>) {
    fun addResultListener(listener: ResultListener<T>) = completion.addListener(listener)

    fun addListener(listener: ResultListener<T>) = completion.addListener(listener)
}
