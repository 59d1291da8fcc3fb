/*
 * Adapts the injected database mapper into a plain function that converts one stored task type to
 * its domain model.
 */
package app.reject.tasks

import ru.renlero.flex.common.data.dbmodel.TaskTypeDb
import ru.renlero.flex.common.domain.model.TaskType
import app.mapping2.TaskTypeMapper as TaskTypeDbMapper

class TaskTypeMapper(private val mapper: TaskTypeDbMapper) : (TaskTypeDb) -> TaskType {
    
    override fun invoke(model: TaskTypeDb): TaskType {
        return mapper.toTaskType(model) 
    }
}
