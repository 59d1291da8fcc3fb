/*
 * Maps a raw PVZ task response to a TaskEntity with the owner's pvzTaskResponseMapper.
 */
package app.task.data

import ru.renlero.flex.common.data.entities.TaskEntity
import ru.renlero.flex.tasks.data.model.raw.pvz.PvzTaskResponse

class PvzTaskResponseToEntity(
    val owner: TaskRepositoryImpl
): Function1<PvzTaskResponse, TaskEntity> {
    override fun invoke(pvzTaskResponse: PvzTaskResponse): TaskEntity {
        // The task type is set on the shared mapper before apply uses it.
        owner.pvzTaskResponseMapper.setTaskType(pvzTaskResponse.taskType)
        return owner.pvzTaskResponseMapper.apply(pvzTaskResponse)
    }
}
