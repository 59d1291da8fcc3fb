/*
 * Maps each stored task state one-to-one onto the domain TaskState of the same name.
 */
package app.task.mapper

import ru.renlero.flex.common.data.dbmodel.flex.TaskStateDb
import ru.renlero.flex.common.domain.model.flex.TaskState

class TaskStateMapper {

    fun toTaskState(state: TaskStateDb): TaskState {
        // The when has no else, so a new TaskStateDb constant fails to compile until it gets a
        // branch here.
        return when (state) {
            TaskStateDb.OFFER -> TaskState.OFFER
            TaskStateDb.NEW -> TaskState.NEW
            TaskStateDb.IN_PROGRESS -> TaskState.IN_PROGRESS
            TaskStateDb.ARRIVED -> TaskState.ARRIVED
            TaskStateDb.DONE -> TaskState.DONE
            TaskStateDb.CANCEL -> TaskState.CANCEL
        }
    }
}
