/*
 * When run, starts the time-reassigned worker as unique work named by the task id, with the given
 * input map and the global worker tag.
 */
package app.task.data

import ru.renlero.flex.base.data.model.StartWorkModel
import ru.renlero.flex.tasks.data.worker.TimeReassignedWorker

class TimeReassignedRunnable(
        private val taskService: TaskRepositoryImpl,
        private val taskId: Long,
        private val input: Map<String, String>
) : Runnable {

    override fun run() {
        taskService.workerHelper.runUniqueWork(StartWorkModel(taskId.toString(), TimeReassignedWorker::class.java, input), tag = "GLOBAL_WORKER_TAG")
    }
}
