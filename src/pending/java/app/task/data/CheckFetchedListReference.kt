/*
 * Passes a task list to checkFetched on the receiver, which must be a TaskRepositoryImpl because
 * it is cast to one before the call.
 */
package app.task.data

import app.delivery3.DeliveryApi
import ru.renlero.flex.common.data.entities.TaskEntity
import ru.renlero.flex.common.domain.model.base.BaseDbTask

class CheckFetchedListReference(private val receiver: DeliveryApi) : (List<BaseDbTask>) -> List<TaskEntity> {

    override fun invoke(list: List<BaseDbTask>): List<TaskEntity> = (receiver as TaskRepositoryImpl).checkFetched(list)
}
