/*
 * Rx Action that, on branch 0, deletes the photo file at the path given as target when the file
 * exists and is readable. On any other branch, it resets an FTasksRepository's debug mock task
 * state to the name of NEW and its current step to 0.
 */
package app.flex.tasks

import app.tasks.FTasksRepository
import java.io.File
import ru.renlero.flex.common.domain.model.flex.TaskState

class TaskActionRunnable(
    val target: Any?,
    val branch: Int
) : io.reactivex.functions.Action {

    override fun run() {
        // branch selects which of the merged actions runs
        when (branch) {
            0 -> {
                val currentPhotoPath = target as String
                if (currentPhotoPath != null) {
                    val file = File(currentPhotoPath)
                    if (file.exists() && file.canRead()) {
                        // The result of delete is ignored, so a file that cannot be removed stays
                        // in place and no error is raised.
                        file.delete()
                    }
                }
            }
            else -> {
                val repository = target as FTasksRepository
                // These two writes leave the debug task state and the step counter at their start
                // values together.
                repository.debugSharedPreferences.debugMockTaskState.setValue(TaskState.NEW.name)
                repository.ftasksPreferences.currentStep.setValue(0)
            }
        }
    }
}
