/*
 * Overlays locally stored state from a client-return database row onto a task entity and returns
 * that same entity. Sort, sync and hint flags are always copied, but description and completion
 * time only when fullDetails is true. Each client-return item takes its reject reason and
 * selection from the first stored item with the same itemId.
 */
package app.db.tasks

import ru.renlero.flex.common.data.dbmodel.clientreturn.ClientReturnTaskDb
import ru.renlero.flex.common.data.entities.TaskEntity

class ClientReturnTaskMerger(
    private val repository: TaskMergeContext,
    private val task: TaskEntity,
    private val fullDetails: Boolean
) : (ClientReturnTaskDb) -> TaskEntity {

    override fun invoke(dbTask: ClientReturnTaskDb): TaskEntity {
        task.sortPriority = dbTask.sortPriority
        task.localFullInfoFetched = dbTask.localFullInfoFetched
        task.localIsSynced = dbTask.localIsSynced
        task.isPrevious = dbTask.isPrevious
        task.showExpandedHint = dbTask.showExpandedHint
        if (fullDetails) {
            task.description = dbTask.description
            task.completeTime = dbTask.completeTime
        }
        // Each stored item is matched at most once, so it is removed after use
        val dbItems = dbTask.items.toMutableList()
        // Example: two task items with itemId 7 and two stored rows with itemId 7 get the first
        // and second row respectively; with only one stored row, the second item keeps its own
        // values.
        task.clientReturnItems = task.clientReturnItems.map { clientReturnItem ->
            val clientReturnItemDb = dbItems.firstOrNull { it.itemId == clientReturnItem.itemId }
            if (clientReturnItemDb != null) {
                clientReturnItem.localRejectReason = clientReturnItemDb.localRejectReason
                clientReturnItem.localIsSelected = clientReturnItemDb.localIsSelected
                dbItems.remove(clientReturnItemDb)
            }
            clientReturnItem
        }
        return task
    }
}
