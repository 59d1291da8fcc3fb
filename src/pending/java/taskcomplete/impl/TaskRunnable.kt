package taskcomplete.impl

internal class TaskRunnable(
    val owner: TaskCompleteRepositoryImpl,
    val taskId: Long
) : Runnable {

    override fun run() {
        // deleteTask routes here, so deleting a task calls markTaskEnded on it.
        owner.tasksDao.markTaskEnded(taskId)
    }
}
