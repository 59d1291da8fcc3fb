/*
 * Picks the error a failed task request reports. A conflict response whose parsed model carries
 * the cancel code first sets the local task state to CANCELED and then becomes a
 * TaskWasCanceledException. Any other throwable comes back unchanged, including a 409 with another
 * code or no model.
 */
package taskcomplete.impl

import java.util.concurrent.Callable
import ru.renlero.flex.base.data.error.ParsedHttpException
import ru.renlero.flex.base.domain.error.ParcelableHttpException
import ru.renlero.flex.taskcomplete.data.exception.TaskWasCanceledException
import app.task2.TaskDisplayState

internal class TaskCancelCallable(
    val throwable: Throwable,
    val handler: TaskErrorHandler,
    val taskId: Long
) : Callable<Throwable> {

    // A 409 carrying TASK_WAS_CANCELED marks the task as canceled locally and is reported as TaskWasCanceledException.
    override fun call(): Throwable {
        return if (throwable is ParsedHttpException && throwable.code == 409) {
            val parcelableHttpException = throwable.model<ParcelableHttpException>()
            if (parcelableHttpException?.code == "TASK_WAS_CANCELED") {
                // The state write runs before the exception is built, so the task is stored as
                // canceled even though the caller still gets an error.
                handler.tasksDao.updateTaskState(taskId, TaskDisplayState.CANCELED)
                TaskWasCanceledException(parcelableHttpException.message ?: "Task was cancelled")
            } else {
                throwable
            }
        } else {
            throwable
        }
    }
}
