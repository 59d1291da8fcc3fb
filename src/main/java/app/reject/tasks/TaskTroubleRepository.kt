/*
 * Serves the cysavex repository from local task storage, a reasons API and a background work
 * scheduler. Reads return Rx types mapped by injected mappers. Most writes wrap a task object in
 * Completable.fromRunnable, so the DAO is touched only on subscription and on the subscribing
 * thread. The task objects get this repository and read its tasksDao through it. Reason sets come
 * from the API and go to ListSaver, and trouble reports are queued as unique work behind a
 * location facade worker.
 */
package app.reject.tasks

import app.clientreturn.mapping.ClientReturnItemMapper
import app.db.tasks.TaskStorage
import app.di.core.Analytics
import app.di.core.SellerRejectReasonMapper
import app.di9.DeliveryItemMapper
import app.mapping2.RejectReasonMapper
import app.mapping2.TaskTypeMapper
import app.rx2.formatRfc3339Millis
import app.rx2.toJson
import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.Single
import preview.PreviewItemMapper
import preview.PreviewSettings
import cysavex.CysaVexRepository
import ru.renlero.flex.base.data.model.StartWorkModel
import ru.renlero.flex.base.data.worker.WorkerHelper
import ru.renlero.flex.common.domain.model.reason.RejectReason
import ru.renlero.flex.cysavex.data.RejectReasonsApi
import ru.renlero.flex.cysavex.data.model.TaskTroubleRequest
import ru.renlero.flex.cysavex.data.model.raw.reason.ReasonsResponseRaw
import ru.renlero.flex.cysavex.data.worker.TaskTroubleWorker
import ru.renlero.flex.cysavex.domain.model.Preview
import ru.renlero.flex.tracking.location.data.model.LocationFacadeWorkerInput
import ru.renlero.flex.tracking.location.data.worker.LocationFacadeWorker
import time.ClockService

class TaskTroubleRepository(
    val gson: Gson,
    val workerHelper: WorkerHelper,
    val tasksDao: TaskStorage,
    val rejectReasonsMapper: RejectReasonMapper,
    val taskTypeMapper: TaskTypeMapper,
    val clientReturnItemMapper: ClientReturnItemMapper,
    val deliveryItemMapper: DeliveryItemMapper,
    val sellerRejectPhotoMapper: Analytics,
    val sellerRejectReasonMapper: SellerRejectReasonMapper,
    val api: RejectReasonsApi,
    val previewItemMapper: PreviewItemMapper,
    val previewPostingMapper: PreviewSettings,
    val mapperToReasonSetList: ReasonsResponseRaw.MapperToReasonSetList,
    val trueTime: ClockService
) : CysaVexRepository {

    /**
     * The stored type is converted with toSingle before mapping, so callers get a Single rather
     * than a possibly empty source.
     */
    override fun getTaskType(taskId: Long) =
        tasksDao.getTaskTypeById(taskId).toSingle().map(taskTypeMapper::toTaskType)

    override fun getSellerRejectPhotos(taskId: Long) =
        tasksDao.getSellerRejectPhotos(taskId).map(sellerRejectPhotoMapper::map)

    override fun getSellerRejectReasons(taskId: Long) =
        tasksDao.getSellerRejectReasons(taskId).map(sellerRejectReasonMapper::map)

    /**
     * Like the other writers here, this returns a cold Completable: the task object is built now,
     * but its work runs on each subscription.
     */
    override fun setRejectReasonsWithPhotos(taskId: Long, reasons: Set<RejectReason>, rejectPhotoUrls: List<String>): Completable {
        return Completable.fromRunnable(SaveRejectReasonsTask(reasons, this, taskId, rejectPhotoUrls))
    }

    override fun rejectTask(taskId: Long, rejectReason: RejectReason): Completable {
        return Completable.fromRunnable(SetTaskRejectReasonTask(this, taskId, rejectReason))
    }

    override fun setTaskRejectReason(taskId: Long, rejectReason: RejectReason): Completable {
        return Completable.fromRunnable(UpdateRejectReasonTask(this, taskId, rejectReason))
    }

    override fun setTaskRejectReasonAndComplete(taskId: Long, rejectReason: RejectReason): Completable {
        return Completable.fromRunnable(SaveTaskRejectReasonTask(this, taskId, rejectReason))
    }

    override fun rejectOrderTask(orderIdAndTaskId: String, rejectReason: RejectReason): Completable {
        return Completable.fromRunnable(SaveOrderRejectReasonTask(this, orderIdAndTaskId, rejectReason))
    }

    /**
     * Rejects the task's postings with notifications off; RejectReasonRunnable shows the DAO call.
     */
    override fun setRejectReasonForTask(taskId: Long, rejectReason: RejectReason): Completable {
        return Completable.fromRunnable(RejectReasonRunnable(this, taskId, rejectReason))
    }

    override fun setRejectReasonForItems(itemsUuids: Set<String>, rejectReason: RejectReason): Completable {
        return Completable.fromRunnable(SetItemsRejectReasonTask(this, itemsUuids, rejectReason))
    }

    /**
     * Changes only the display state of the task to HAVE_TROUBLES; it queues no work, unlike
     * scheduleTaskTrouble.
     */
    override fun markTaskHaveTroubles(taskId: Long): Completable {
        return Completable.fromRunnable(HaveTroublesRunnable(this, taskId))
    }

    override fun rejectItem(itemUuid: String, rejectReason: RejectReason): Completable {
        return Completable.fromRunnable(ItemRejectRunnable(this, itemUuid, rejectReason))
    }

    override fun setRejectReasonForItem(itemUuid: String, rejectReason: RejectReason): Completable {
        return Completable.fromRunnable(SaveItemRejectReasonTask(this, itemUuid, rejectReason))
    }

    override fun setRejectReasonForItemsAndStart(itemsUuids: Set<String>, rejectReason: RejectReason): Completable {
        return Completable.fromRunnable(SaveItemsRejectReasonTask(this, itemsUuids, rejectReason))
    }

    /**
     * Maps the raw API response to a reason-set list and hands it to ListSaver as a side effect,
     * then drops the value so callers see only completion or an error. A failure in the mapper or
     * the saver fails the Completable.
     */
    override fun loadReasonSets(): Completable {
        return api.getReasons()
                .map(mapperToReasonSetList)
                .doOnSuccess(ListSaver(this))
                .ignoreElement()
    }

    // Stored reasons for the given type, mapped to reject reasons.
    override fun getReasons(type: String) =
        tasksDao.getRejectReasons(type)
                .flatMap(ItemsOrEmptyFallbackFunction(this, type))
                .map(RejectReasonDbListMapFunction(rejectReasonsMapper))
                .flatMap(EmptyListToResultFunction)

    /**
     * Both item previews end in previewItemMapper; return items are first mapped by
     * clientReturnItemMapper, delivery items by deliveryItemMapper.
     */
    override fun getReturnItemPreview(itemUuid: String): Single<Preview.Item> {
        return tasksDao.getReturnItemByUuid(itemUuid).map(clientReturnItemMapper::map).map(previewItemMapper::map)
    }

    override fun getDeliveryItemPreview(itemUuid: String): Single<Preview.Item> {
        return tasksDao.getDeliveryItem(itemUuid).map(deliveryItemMapper::map).map(previewItemMapper::map)
    }

    override fun getDeliveryPostingPreview(postingId: Long) =
        tasksDao.getDeliveryPosting(postingId).map(previewPostingMapper::map)

    /**
     * The request's timestamp comes from trueTime and is formatted as RFC 3339 with milliseconds.
     * It is taken when this method is called, not when the returned Completable is subscribed.
     */
    override fun scheduleTaskTrouble(taskId: Long, rejectReason: RejectReason): Completable {
        val request = TaskTroubleRequest(
                trueTime.currentDate().time.formatRfc3339Millis(),
                rejectReason.rmsId,
                rejectReason.name
        )
        // This one string is the facade input's task id, the KEY_TASK_ID value and the seed of the
        // unique work name, so all three point to the same task.
        val taskIdString = taskId.toString()
        // The trouble worker is started through the location facade worker chain of the task.
        val workerInput = LocationFacadeWorkerInput(
                taskIdString,
                TaskTroubleWorker::class.java.name,
                mapOf(
                        "KEY_TASK_ID" to taskIdString,
                        "KEY_TASK_TROUBLE_REQUEST" to request.toJson(gson)
                )
        )
        // The outer job is LocationFacadeWorker, whose only input is the serialized facade input.
        // The trouble worker's class name and data travel nested inside it, so the request JSON is
        // encoded again as a string within that JSON.
        val model = StartWorkModel(
                LocationFacadeWorkerInput.getUniqueNameForChain(taskIdString),
                LocationFacadeWorker::class.java,
                mapOf("KEY_LOCATION_FACADE_INPUT" to workerInput.toJson(gson)),
                false
        )
        // Nothing is enqueued until subscription; the work goes under the task's unique chain name
        // with the DEFAULT_WORKER_TAG tag.
        return Completable.fromRunnable { workerHelper.runUniqueWork(model, tag = "DEFAULT_WORKER_TAG") }
    }

}
