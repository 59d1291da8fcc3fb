/*
 * Merges a stored delivery-task row into a freshly built task and returns that same task instance.
 * It first logs any state mismatch between the two as an error, without stopping the merge. It
 * then copies task-level local fields, and the detail fields when requested. Last, it walks
 * orders, postings and items, matching each against its stored counterpart and copying the locally
 * kept reject and selection flags onto it.
 */
package app.db.tasks

import extensions.tagOf
import timber.log.Timber
import ru.renlero.flex.common.data.dbmodel.TaskStateDb
import ru.renlero.flex.common.data.dbmodel.delivery.DeliveryPostingDb
import ru.renlero.flex.common.data.dbmodel.delivery.DeliveryTaskDb
import ru.renlero.flex.common.data.entities.TaskEntity

/** Merger that merges delivery task with previous state */
class DeliveryTaskMerger(
    val owner: TaskMergeContext,
    val task: TaskEntity,
    val includeDetails: Boolean
) : Function1<DeliveryTaskDb, TaskEntity> {
    override fun invoke(taskDb: DeliveryTaskDb): TaskEntity {
        taskDb.let { db ->
            if (task.state != TaskStateDb.CANCELED) {
                // A state mismatch is only logged, tagged with the owner; the merge still goes on
                // and the new state is kept.
                if (db.state != task.state) {
                    val logger = Timber.Forest
                    logger.tag(tagOf(owner))
                    logger.e(
                        IllegalStateException("Illegal state transition (${db.state} -> ${task.state}) for task ${db.id}")
                    )
                } else {
                    // Order states are compared only when the task states agree. Orders with no
                    // stored counterpart of the same idAndTaskId are skipped.
                    task.deliveryOrders.forEach { myOrder ->
                        db.orders.firstOrNull { orderDb ->
                            orderDb.idAndTaskId == myOrder.idAndTaskId
                        }?.let { dbOrder ->
                            if (dbOrder.state != myOrder.state) {
                                val logger = Timber.Forest
                                logger.tag(tagOf(owner))
                                logger.e(
                                    IllegalStateException("Illegal state transition (${dbOrder.state} -> ${myOrder.state}) for order ${dbOrder.idAndTaskId}")
                                )
                            }
                        }
                    }
                }
            }

            // These local fields always come from the stored row, whatever the new task carried.
            task.sortPriority = db.sortPriority
            task.localFullInfoFetched = db.localFullInfoFetched
            task.localIsSynced = db.localIsSynced
            task.localDeliveryToCaltaDexUri = db.localDeliveryToCaltaDexUri
            task.isPrevious = db.isPrevious
            task.showExpandedHint = db.showExpandedHint

            // Delivery URI, description and completion time are taken from the stored row only
            // when details were requested.
            if (includeDetails) {
                task.deliveryToCaltaDexUri = db.deliveryToCaltaDexUri
                task.description = db.description
                task.completeTime = db.completeTime
            }

            // Orders and postings with no stored match are returned unchanged. Matched ones keep
            // their new data and gain only the locally kept fields.
            task.deliveryOrders = task.deliveryOrders.map { myOrder ->
                val dbOrder = db.orders.firstOrNull { it.idAndTaskId == myOrder.idAndTaskId }
                if (dbOrder != null) {
                    myOrder.postings = myOrder.postings.map { myPosting ->
                        val dbPosting: DeliveryPostingDb? =
                            dbOrder.postings.firstOrNull { it.id == myPosting.id }
                        if (dbPosting != null) {
                            myPosting.localRejectReason = dbPosting.localRejectReason

                            // Matched item objects are updated in place on the new posting's item
                            // objects.
                            myPosting.items =
                                myPosting.items.toMutableList().apply {
                                    // A working copy of the stored items, so matched rows can be
                                    // consumed without touching the stored posting.
                                    val mutableDbItems = dbPosting.items.toMutableList()
                                    mapIndexed { index, myItem ->
                                        if (myItem.dataMatrix.isNotEmpty()) {
                                            val dbItem = mutableDbItems.firstOrNull {
                                                it.dataMatrix == myItem.dataMatrix
                                            }

                                            if (dbItem != null) {
                                                myItem.localRejectReason = dbItem.localRejectReason
                                                myItem.localIsSelected = dbItem.localIsSelected
                                                myItem.localIsGiveoutRejected =
                                                    dbItem.localIsGiveoutRejected
                                                // Removing the matched row makes each stored row
                                                // serve at most one new item. For example, two new
                                                // items with itemId 5 and two stored rows with
                                                // itemId 5: the first item takes the first row, and
                                                // the second takes the second row instead of the
                                                // first one again.
                                                mutableDbItems.remove(dbItem)
                                            }
                                        } else {
                                            // The first remaining stored row with the same itemId
                                            // is taken, so the order of duplicates decides the
                                            // pairing.
                                            val dbItem = mutableDbItems.firstOrNull {
                                                it.itemId == myItem.itemId
                                            }

                                            if (dbItem != null) {
                                                myItem.localRejectReason = dbItem.localRejectReason
                                                myItem.localIsSelected = dbItem.localIsSelected
                                                myItem.localIsGiveoutRejected =
                                                    dbItem.localIsGiveoutRejected
                                                mutableDbItems.remove(dbItem)
                                            }
                                        }
                                    }
                                }
                        }

                        myPosting
                    }
                }

                myOrder
            }
        }
        return task
    }
}
