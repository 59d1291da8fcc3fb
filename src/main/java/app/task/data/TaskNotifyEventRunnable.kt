/*
 * Schedules or cancels a delayed notification worker for one task, depending on that task's
 * display state and keyed by a per-task tag.
 */
package app.task.data

import androidx.work.ExistingWorkPolicy
import io.reactivex.functions.Action
import ru.renlero.flex.base.data.model.StartWorkModel
import ru.renlero.flex.tasks.data.worker.TaskNotifyEventWorker
import app.task2.TaskDisplayState

class TaskNotifyEventRunnable(
        private val taskService: TaskRepositoryImpl,
        private val taskId: Long,
        private val taskState: TaskDisplayState
) : Action {

    override fun run() {
        // For example, task 42 gives TASK_NOTIFY_EVENT_TAG_42, and both the cancel branch and the
        // schedule branch act on that same tag.
        val tag = "TASK_NOTIFY_EVENT_TAG_$taskId"
        // The states at ordinals 1 and 3 schedule the notification work, the states at 0, 2, 4 and 5 cancel it
        when (taskState.ordinal) {
            0, 2, 4, 5 -> {
                taskService.workerHelper.cancelAllWorkByIds(listOf(tag))
            }
            1, 3 -> {
                // ON_WAY selects the on-way long-time type, and the other scheduling state selects
                // the arrived type; the chosen type's delayMs is passed as the delay.
                val type = if (taskState == TaskDisplayState.ON_WAY) TaskNotifyEventWorker.Type.ON_WAY_LONG_TIME else TaskNotifyEventWorker.Type.ARRIVED_LONG_TIME
                val workModel =
                        StartWorkModel(
                                tag,
                                TaskNotifyEventWorker::class.java,
                                mapOf(
                                        "KEY_TASK_ID" to taskId.toString(),
                                        "KEY_TASK_NOTIFY_EVENT_TYPE" to type.name
                                )
                        )
                // REPLACE is passed as the existing-work policy for a repeated schedule under the
                // same tag.
                taskService.workerHelper.runUniqueWork(workModel, ExistingWorkPolicy.REPLACE, "DEFAULT_WORKER_TAG", type.delayMs, false)
            }
        }
    }
}
