package app.reject.tasks

import od.a_2
import ru.renlero.flex.common.domain.model.flex.TaskState

class DebugTaskStateSetter (
        private val taskCompletionRepository: TaskCompletionRepository
) : a_2 {

    /**
     * Forces the debug mock task state to DONE, stored under its enum name.
     */
    override fun run() {
        taskCompletionRepository.debugSharedPreferences.getDebugMockTaskState().setValue(TaskState.DONE.name)
    }
}
