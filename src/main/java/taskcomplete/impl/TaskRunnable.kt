package taskcomplete.impl

internal class TaskRunnable(
    val owner: TaskCompleteRepositoryImpl,
    val taskId: Long
) : Runnable {

    override fun run() {
        // localBankDone and completeTask route here, so the task is marked ended locally.
        owner.tasksDao.markTaskEnded(taskId)
    }
}
