/*
 * Wraps TaskTypeMapper.toTaskType as a Kotlin function from stored task type to domain TaskType,
 * for use in mapping chains.
 */
package app.task.data

import ru.renlero.flex.common.data.dbmodel.TaskTypeDb
import ru.renlero.flex.common.domain.model.TaskType
import app.mapping2.TaskTypeMapper

class TaskTypeMapping(private val receiver: TaskTypeMapper) : Function1<TaskTypeDb, TaskType> {
    override fun invoke(typeDb: TaskTypeDb): TaskType {
        return receiver.toTaskType(typeDb)
    }
}
