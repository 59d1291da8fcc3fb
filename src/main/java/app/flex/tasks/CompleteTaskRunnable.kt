/*
 * Rx Action that, on branch 0, writes the name of TaskState.DONE into the debug mock task state of
 * the TaskDeliveryRepository passed as target.
 */
package app.flex.tasks

import app.task.data.TaskRepositoryImpl
import ru.renlero.flex.common.domain.model.flex.TaskState

class CompleteTaskRunnable(
    val target: Any?,
    val branch: Int
) : io.reactivex.functions.Action {

    override fun run() {
        when (branch) {
            0 -> {
                // Throws ClassCastException if target is not a TaskDeliveryRepository.
                val repository = target as TaskDeliveryRepository
                repository.debugPreferences.debugMockTaskState.value = TaskState.DONE.name
            }
            else -> {
                target as TaskRepositoryImpl
            }
        }
    }
}
