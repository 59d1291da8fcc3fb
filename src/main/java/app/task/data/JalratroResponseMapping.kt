/*
 * Converts a raw Jalratro task response into a TaskEntity using the owner's shared response
 * mapper.
 */
package app.task.data

import ru.renlero.flex.common.data.entities.TaskEntity
import ru.renlero.flex.tasks.data.model.raw.jalratro.JalratroTaskResponse

class JalratroResponseMapping(private val owner: JalratroTaskProcessor) : Function1<JalratroTaskResponse, TaskEntity> {
    override fun invoke(response: JalratroTaskResponse): TaskEntity {
        val mapperTaskType = response.taskType
        // The type must be set on the shared mapper before apply reads it.
        owner.jalratroTaskResponseMapper.taskType = mapperTaskType
        return owner.jalratroTaskResponseMapper.apply(response)
    }
}
