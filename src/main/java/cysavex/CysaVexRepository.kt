/*
 * Only the abstract methods need an implementation. Every default method below forwards its
 * arguments unchanged to one of them, so changing an abstract signature also changes what the
 * interactor's calls reach.
 */
package cysavex

import io.reactivex.Completable
import io.reactivex.Single
import ru.renlero.flex.common.domain.model.TaskType
import ru.renlero.flex.common.domain.model.reason.RejectReason
import ru.renlero.flex.common.domain.model.seller.SellerRejectPhoto
import ru.renlero.flex.common.domain.model.seller.SellerRejectReason
import ru.renlero.flex.cysavex.domain.model.Preview

/**
 * The reasons' store and uploads: reason sets loaded from the courier API and read by their key,
 * rejections of items, postings, orders and tasks kept in the task store, and a task problem sent
 * through the task's worker chain. The repository (app.reject.tasks.TaskTroubleRepository) names
 * each operation one way; the interactor and the reasons worker call them by the names below it.
 */
interface CysaVexRepository {

    /**
     * The interactor maps the returned task type to a reason-set key and then reads that set
     * through getReasons.
     */
    fun getTaskType(taskId: Long): Single<TaskType>

    fun getSellerRejectPhotos(taskId: Long): Single<List<SellerRejectPhoto>>

    fun getSellerRejectReasons(taskId: Long): Single<List<SellerRejectReason>>

    fun setRejectReasonsWithPhotos(taskId: Long, reasons: Set<RejectReason>, rejectPhotoUrls: List<String>): Completable

    fun rejectTask(taskId: Long, rejectReason: RejectReason): Completable

    fun setTaskRejectReason(taskId: Long, rejectReason: RejectReason): Completable

    fun setTaskRejectReasonAndComplete(taskId: Long, rejectReason: RejectReason): Completable

    /**
     * One string carries both ids. The interactor passes the first element id of a
     * CLIENT_DELIVERY_ORDER rejection here without parsing it.
     */
    fun rejectOrderTask(orderIdAndTaskId: String, rejectReason: RejectReason): Completable

    fun setRejectReasonForTask(taskId: Long, rejectReason: RejectReason): Completable

    fun setRejectReasonForItems(itemsUuids: Set<String>, rejectReason: RejectReason): Completable

    fun markTaskHaveTroubles(taskId: Long): Completable

    fun rejectItem(itemUuid: String, rejectReason: RejectReason): Completable

    fun setRejectReasonForItem(itemUuid: String, rejectReason: RejectReason): Completable

    fun setRejectReasonForItemsAndStart(itemsUuids: Set<String>, rejectReason: RejectReason): Completable

    fun loadReasonSets(): Completable

    /**
     * The key is the set type and the task type joined by an underscore, built that way by both
     * getTaskTroubleTypes and getRejectReasons in the interactor.
     */
    fun getReasons(type: String): Single<List<RejectReason>>

    fun getReturnItemPreview(itemUuid: String): Single<Preview.Item>

    fun getDeliveryItemPreview(itemUuid: String): Single<Preview.Item>

    fun getDeliveryPostingPreview(postingId: Long): Single<Preview>

    /**
     * Reached through sendTaskTrouble, which the interactor follows with markTaskHaveTroubles for
     * the same task.
     */
    fun scheduleTaskTrouble(taskId: Long, rejectReason: RejectReason): Completable

    fun loadRejectReasons(): Completable = loadReasonSets()

    fun rejectReturnItem(itemUuid: String, rejectReason: RejectReason) = setRejectReasonForItem(itemUuid, rejectReason)

    fun rejectItems(itemsUuids: Set<String>, rejectReason: RejectReason) = setRejectReasonForItems(itemsUuids, rejectReason)

    /**
     * Group rejections go to the AndStart variant, unlike rejectItems, which uses
     * setRejectReasonForItems. The interactor sends return item groups here and delivery item
     * groups to rejectItems.
     */
    fun rejectItemGroups(itemsUuids: Set<String>, rejectReason: RejectReason) =
        setRejectReasonForItemsAndStart(itemsUuids, rejectReason)

    fun rejectOrderAndTask(orderIdAndTaskId: String, rejectReason: RejectReason) = rejectOrderTask(orderIdAndTaskId, rejectReason)

    /**
     * The posting id is passed on as the taskId of setTaskRejectReason; both PVZ posting types
     * arrive here.
     */
    fun rejectPvzPosting(postingId: Long, rejectReason: RejectReason) = setTaskRejectReason(postingId, rejectReason)

    fun rejectPosting(postingId: Long, rejectReason: RejectReason) = setRejectReasonForTask(postingId, rejectReason)

    /**
     * Both warehouse cargo types arrive here, with the first element id parsed as a Long.
     */
    fun rejectWarehouseCargo(taskId: Long, rejectReason: RejectReason) = setTaskRejectReasonAndComplete(taskId, rejectReason)

    fun rejectTaskWithPhotos(taskId: Long, reasons: Set<RejectReason>, rejectPhotoUrls: List<String>) =
        setRejectReasonsWithPhotos(taskId, reasons, rejectPhotoUrls)

    fun queryTaskTroubleTypes(taskId: Long) = getTaskType(taskId)

    fun queryReasonsByKey(key: String) = getReasons(key)

    fun sendTaskTrouble(taskId: Long, rejectReason: RejectReason) = scheduleTaskTrouble(taskId, rejectReason)

    fun queryItemPreview(itemUuid: String) = getDeliveryItemPreview(itemUuid)

    fun queryReturnItemPreview(itemUuid: String) = getReturnItemPreview(itemUuid)

    fun querySellerRejectPhotos(taskId: Long) = getSellerRejectPhotos(taskId)

    fun querySellerRejectReasons(taskId: Long) = getSellerRejectReasons(taskId)

    /**
     * The task id goes in as the postingId of getDeliveryPostingPreview.
     */
    fun queryTaskPreview(taskId: Long) = getDeliveryPostingPreview(taskId)
}
