/*
 * Maps a seller pickup response to a TaskEntity through the owner's shared mapper, first setting
 * that mapper's taskType.
 */
package app.task.data

import ru.renlero.flex.common.data.entities.TaskEntity
import ru.renlero.flex.tasks.data.model.raw.seller.SellerPickupTaskResponse

private class PickupResponseToTask(
    private val owner: TaskRepositoryImpl
) : (SellerPickupTaskResponse) -> TaskEntity {

    override fun invoke(
        response: SellerPickupTaskResponse
    ): TaskEntity {
        // This must come before apply. The mapper is shared, so the type set here stays until the
        // next call overwrites it.
        owner.sellerPickupTaskResponseMapper.taskType = response.taskType
        return owner.sellerPickupTaskResponseMapper.apply(response)
    }
}
