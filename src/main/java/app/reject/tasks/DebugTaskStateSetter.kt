/*
 * When run as an Rx Action, stores the DONE state's name in the debug mock task state preference.
 */
package app.reject.tasks

import io.reactivex.functions.Action
import ru.renlero.flex.common.domain.model.flex.TaskState

class DebugTaskStateSetter (
        private val taskCompletionRepository: TaskCompletionRepository
) : Action {

    override fun run() {
        taskCompletionRepository.debugSharedPreferences.debugMockTaskState.value = TaskState.DONE.name
    }
}
