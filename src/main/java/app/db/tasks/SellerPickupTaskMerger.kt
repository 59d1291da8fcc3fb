/*
 * Copies locally kept sort priority, fetch and sync flags and isPrevious from a stored
 * seller-pickup row onto the given task, then returns that same instance. Description and
 * completion time are copied only when fullDetails is true.
 */
package app.db.tasks

import ru.renlero.flex.common.data.dbmodel.seller.SellerPickupTaskDb
import ru.renlero.flex.common.data.entities.TaskEntity

class SellerPickupTaskMerger(
    private val task: TaskEntity,
    private val fullDetails: Boolean
) : (SellerPickupTaskDb) -> TaskEntity {

    override fun invoke(dbTask: SellerPickupTaskDb): TaskEntity {
        task.sortPriority = dbTask.sortPriority
        task.localFullInfoFetched = dbTask.localFullInfoFetched
        task.localIsSynced = dbTask.localIsSynced
        task.isPrevious = dbTask.isPrevious
        if (fullDetails) {
            task.description = dbTask.description
            task.completeTime = dbTask.completeTime
        }
        return task
    }
}
