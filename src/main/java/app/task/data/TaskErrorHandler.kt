/*
 * Passes a task error to the repository's cancellation handler, then swallows a resulting
 * task-cancelled error and rethrows any other.
 */
package app.task.data

import io.reactivex.Completable

class TaskErrorHandler(val repository: TimeRangeRepository, val taskId: Long) : (Throwable) -> Completable {
    override fun invoke(t: Throwable): Completable {
        return repository.cancellationTaskHandler.handleError(taskId, t).onErrorResumeNext(CancelIgnoringErrorHandler)
    }
}
