/*
 * Sets the stored flag of task taskId to true when run.
 */
package app.task.data

class TaskSyncRunnable(
    val owner: TaskRepositoryImpl,
    val taskId: Long
) : Runnable {
    private val flag = true

    override fun run() {
        owner.tasksDao.updateTaskFlag(taskId, flag)
    }
}
