package app.tasks2

import io.reactivex.Completable

/**
 * Turns the error of a task request into the error that the caller sees, recording locally a task
 * that the server reports as canceled.
 */
interface CancellationTaskHandler {

    fun handleError(taskId: Long, throwable: Throwable): Completable
}
