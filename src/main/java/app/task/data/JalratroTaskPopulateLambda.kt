/*
 * Turns a jalratro response into a TaskEntity using the repository's shared mapper. The mapper's
 * taskType field is overwritten with the response's type before each apply call.
 */
package app.task.data

import ru.renlero.flex.common.data.entities.TaskEntity
import ru.renlero.flex.tasks.data.model.raw.jalratro.JalratroTaskResponse

class JalratroTaskPopulateLambda(
        private val taskService: TaskRepositoryImpl
) : (JalratroTaskResponse) -> TaskEntity {

    override fun invoke(response: JalratroTaskResponse): TaskEntity {
        taskService.jalratroTaskResponseMapper.taskType = response.taskType
        return taskService.jalratroTaskResponseMapper.apply(response)
    }
}
