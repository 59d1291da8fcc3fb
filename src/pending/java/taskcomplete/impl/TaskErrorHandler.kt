package taskcomplete.impl

import app.db.tasks.TaskStorage
import app.tasks2.CancellationTaskHandler
import td.h_2

internal class TaskErrorHandler(
    val tasksDao: TaskStorage
) : CancellationTaskHandler {

    override fun handleError(taskId: Long, throwable: Throwable): h_2<Throwable> {
        // Passes itself so the callable can reach tasksDao to mark the task canceled.
        return h_2(TaskCancelCallable(throwable, this, taskId))
    }
}
