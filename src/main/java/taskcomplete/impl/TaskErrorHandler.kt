/*
 * Hands a task error to TaskCancelCallable through Completable.error, which runs it on each
 * subscription and emits the throwable it returns.
 */
package taskcomplete.impl

import app.db.tasks.TaskStorage
import app.tasks2.CancellationTaskHandler
import io.reactivex.Completable

class TaskErrorHandler(
    val tasksDao: TaskStorage
) : CancellationTaskHandler {

    override fun handleError(taskId: Long, throwable: Throwable): Completable {
        return Completable.error(TaskCancelCallable(throwable, this, taskId))

    }
}
