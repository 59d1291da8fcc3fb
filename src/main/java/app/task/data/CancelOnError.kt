package app.task.data

import io.reactivex.CompletableSource
import io.reactivex.functions.Function

/** Hands a failed time range upload to the task's cancellation handler. */
class CancelOnError(
    private val repository: TimeRangeRepository,
    private val taskId: Long
) : Function<Throwable, CompletableSource> {
    override fun apply(throwable: Throwable): CompletableSource =
        repository.cancellationTaskHandler.handleError(taskId, throwable)
}
