/*
 * Translates each stored task type one-to-one into the domain TaskType constant of the same name.
 */
package app.task.mapper

import ru.renlero.flex.common.data.dbmodel.flex.TaskTypeDb
import ru.renlero.flex.common.domain.model.flex.TaskType

class TaskTypeMapper {

    fun toTaskType(type: TaskTypeDb): TaskType {
        // As an exhaustive when with no else, it causes a compile error when TaskTypeDb gains a
        // value without a matching branch.
        return when (type) {
            TaskTypeDb.DROP -> TaskType.DROP
            TaskTypeDb.PICKUP -> TaskType.PICKUP
            TaskTypeDb.RETURN_UNCLAIMED_POSTINGS -> TaskType.RETURN_UNCLAIMED_POSTINGS
            TaskTypeDb.DELIVERY_TO_DOOR -> TaskType.DELIVERY_TO_DOOR
            TaskTypeDb.IDENTIFICATION_PVZ -> TaskType.IDENTIFICATION_PVZ
            TaskTypeDb.RELOCATE -> TaskType.RELOCATE
        }
    }
}
