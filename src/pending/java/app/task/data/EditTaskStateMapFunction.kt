/*
 * Converts a stored EditTaskStateDb into an EditTaskState using the receiver's state and type
 * mappers and its revert feature flag.
 */
package app.task.data

import app.mapping2.TaskFeatureMapper
import ru.renlero.flex.common.data.dbmodel.EditTaskStateDb
import ru.renlero.flex.common.domain.model.EditTaskState

class EditTaskStateMapFunction(private val receiver: TaskFeatureMapper) :
    (EditTaskStateDb) -> EditTaskState {

    override fun invoke(p1: EditTaskStateDb): EditTaskState {
        val state = receiver.taskStateMapper.toTaskState(p1.state)
        val type = receiver.taskTypeMapper.toTaskType(p1.type)
        val stateValue = state.canRevert(receiver.featureFlagChecker.isRevertTaskStateOn()).component1()
        // The second value is true only when the time was not reassigned and the task type
        // considers that flag; a reassigned time always gives false.
        return EditTaskState(
            stateValue,
            !p1.isTimeReassigned && type.considerTimeReassignedFlag
        )
    }
}
