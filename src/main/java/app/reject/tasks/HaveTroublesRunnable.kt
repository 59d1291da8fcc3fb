/*
 * Marks one task as having troubles by writing the HAVE_TROUBLES display state through the
 * repository's task DAO.
 */
package app.reject.tasks

import app.task2.TaskDisplayState

class HaveTroublesRunnable(
    val repository: TaskTroubleRepository,
    val taskId: Long
) : Runnable {

    val troubleState = TaskDisplayState.HAVE_TROUBLES

    override fun run() {
        repository.tasksDao.updateTaskState(taskId, troubleState)
    }
}
