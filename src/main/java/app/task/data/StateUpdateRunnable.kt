/*
 * A Runnable that writes the given display state for one task through the owner's tasksDao.
 */
package app.task.data

import app.task2.TaskDisplayState

class StateUpdateRunnable(private val owner: JalratroTaskProcessor, private val taskId: Long, private val state: TaskDisplayState) : Runnable {
    override fun run() {
        owner.tasksDao.updateTaskState(taskId, state)
    }
}
