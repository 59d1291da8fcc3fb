/*
 * Turns CysaVex requests into repository calls: rejecting elements by kind, loading reason lists,
 * sending task troubles and fetching previews and seller reject data. Reason lookups map a type to
 * a ReasonSetType and ReasonTaskType pair, join their string forms with an underscore and pass
 * that key to queryReasonsByKey. Rejections dispatch on CysaVexExtra.Type and pass either the
 * whole id set, the first id as text, or the first id parsed as a Long. The class holds no mutable
 * state, and every result comes from the repository.
 */
package cysavex

import mapper.ReasonTypeMapper
import mapper.TaskTroubleMapper
import io.reactivex.Completable
import io.reactivex.Single

import ru.renlero.flex.common.domain.model.TaskType
import ru.renlero.flex.common.domain.model.reason.ReasonSetType
import ru.renlero.flex.common.domain.model.reason.ReasonTaskType
import ru.renlero.flex.common.domain.model.reason.RejectReason
import ru.renlero.flex.cysavex.domain.model.Preview
import ru.renlero.flex.cysavex.domain.model.CysaVexExtra

class CysaVexInteractorImpl(
    val repository: CysaVexRepository,
    val reasonTypeMapper: ReasonTypeMapper,
    val taskTroubleMapper: TaskTroubleMapper
) : CysaVexInteractor {

    override fun rejectByType(
        rejectType: CysaVexExtra.Type,
        elementIds: Set<String>,
        rejectReason: RejectReason
    ): Completable {
        // The when has no else branch, so a new CysaVexExtra.Type does not compile until it gets a
        // branch here. Single-element kinds read only elementIds.first(), which throws
        // NoSuchElementException on an empty set and ignores any further ids; only the two group
        // kinds pass the whole set.
        return when (rejectType) {
            // компоненты (или подкомпоненты)
            CysaVexExtra.Type.CLIENT_DELIVERY_ITEM -> repository.rejectItem(elementIds.first(), rejectReason)
            CysaVexExtra.Type.CLIENT_RETURN_ITEM -> repository.rejectReturnItem(elementIds.first(), rejectReason)
            // группы компонентов
            CysaVexExtra.Type.CLIENT_DELIVERY_ITEM_GROUP -> repository.rejectItems(elementIds, rejectReason)
            CysaVexExtra.Type.CLIENT_RETURN_ITEM_GROUP -> repository.rejectItemGroups(elementIds, rejectReason)
            // The order id is passed as the raw string, unlike the posting kinds below.
            CysaVexExtra.Type.CLIENT_DELIVERY_ORDER -> repository.rejectOrderAndTask(elementIds.first(), rejectReason)
            CysaVexExtra.Type.CLIENT_DELIVERY_POSTING,
            CysaVexExtra.Type.CLIENT_TO_DOOR_DELIVERY_POSTING -> repository.rejectTask(elementIds.first().toLong(), rejectReason)
            CysaVexExtra.Type.PVZ_RETURN_POSTING,
            CysaVexExtra.Type.PVZ_DELIVERY_POSTING -> repository.rejectPvzPosting(elementIds.first().toLong(), rejectReason)
            // отправки
            CysaVexExtra.Type.JALRATRO_DELIVERY_POSTING,
            CysaVexExtra.Type.JALRATRO_UNCALLED_RETURN_POSTING -> {
                val postingId = elementIds.first().toLong()
                repository.rejectPosting(postingId, rejectReason)
            }
            // no repository call for seller cargo, completes at once
            CysaVexExtra.Type.SELLER_CARGO -> Completable.complete()
            CysaVexExtra.Type.WAREHOUSE_CARGO,
            CysaVexExtra.Type.WAREHOUSE_JALRATRO_CARGO -> {
                val taskId = elementIds.first().toLong()
                repository.rejectWarehouseCargo(taskId, rejectReason)
            }
        }
    }

    /**
     * Takes the TaskType emitted by queryTaskTroubleTypes, picks a reason pair for it and flatMaps
     * into the reason query for the joined key; for CLIENT_DELIVERY the key is the string forms of
     * TASK and CLIENT_DELIVERY joined by an underscore. All branches but PRINCIPAL_PICKUP use the
     * TASK set, and because the when is used as a value, a new TaskType needs a branch here.
     */
    override fun getTaskTroubleTypes(taskId: Long) = repository
        .queryTaskTroubleTypes(taskId).flatMap { type ->
            val (taskSetType, taskType) = when (type) {
                TaskType.CLIENT_DELIVERY -> ReasonSetType.TASK to ReasonTaskType.CLIENT_DELIVERY
                TaskType.CLIENT_RETURN -> ReasonSetType.TASK to ReasonTaskType.CLIENT_RETURN
                TaskType.PVZ_RETURN -> ReasonSetType.TASK to ReasonTaskType.PVZ_RETURN
                // Both bank task kinds share the BANK_DELIVERY reasons.
                TaskType.BANK_CARD_DELIVERY, TaskType.BANK_IDENTIFICATION -> ReasonSetType.TASK to ReasonTaskType.BANK_DELIVERY
                TaskType.SELLER_PICKUP, TaskType.SELLER_PICKUP_PVZ, TaskType.SELLER_PICKUP_RETURN ->
                    ReasonSetType.TASK to ReasonTaskType.SELLER_PICKUP
                // SELLER_PICKUP_PVZ_RETURN reads PVZ_DELIVERY reasons, not the SELLER_PICKUP
                // reasons used by the other seller kinds.
                TaskType.PVZ_DELIVERY, TaskType.SELLER_PICKUP_PVZ_RETURN -> ReasonSetType.TASK to ReasonTaskType.PVZ_DELIVERY
                TaskType.JALRATRO_DELIVERY -> ReasonSetType.TASK to ReasonTaskType.JALRATRO_DELIVERY
                TaskType.JALRATRO_CLIENT_RETURN -> ReasonSetType.TASK to ReasonTaskType.JALRATRO_CLIENT_RETURN
                TaskType.JALRATRO_UNCALLED_RETURN -> ReasonSetType.TASK to ReasonTaskType.JALRATRO_UNCALLED_RETURN
                TaskType.CLIENT_TO_DOOR_DELIVERY -> ReasonSetType.TASK to ReasonTaskType.CLIENT_TO_DOOR_DELIVERY
                TaskType.PRINCIPAL_PICKUP -> "" to ""
            }
            repository.queryReasonsByKey("${taskSetType}_${taskType}")
        }

    /**
     * markTaskHaveTroubles(taskId) is an argument, so it is called as soon as this method runs,
     * before andThen combines it with the send.
     */
    override fun sendTaskTrouble(taskId: Long, rejectReason: RejectReason) = repository
        .sendTaskTrouble(taskId, rejectReason)
        .andThen(repository.markTaskHaveTroubles(taskId))

    override fun rejectWithPhotos(
        taskId: Long,
        reasons: Set<RejectReason>,
        rejectPhotoUrl: List<String>
    ) = repository.rejectTaskWithPhotos(taskId, reasons, rejectPhotoUrl)

    /**
     * Item and item-group kinds use the EXEMPLAR set, posting kinds the POSTING set and cargo
     * kinds the CARGO set; for WAREHOUSE_CARGO the key joins CARGO and WAREHOUSE_CARGO_SCAN with
     * an underscore.
     */
    override fun getRejectReasons(rejectType: CysaVexExtra.Type): Single<List<RejectReason>> {
        val (setType, taskType) = when (rejectType) {
            CysaVexExtra.Type.CLIENT_DELIVERY_ITEM_GROUP,
            CysaVexExtra.Type.CLIENT_DELIVERY_ITEM -> ReasonSetType.EXEMPLAR to ReasonTaskType.CLIENT_DELIVERY
            // Same pair as CLIENT_DELIVERY_POSTING below, so an order and a delivery posting load
            // the same reason list.
            CysaVexExtra.Type.CLIENT_DELIVERY_ORDER -> ReasonSetType.POSTING to ReasonTaskType.CLIENT_DELIVERY
            CysaVexExtra.Type.CLIENT_RETURN_ITEM -> ReasonSetType.EXEMPLAR to ReasonTaskType.CLIENT_RETURN
            CysaVexExtra.Type.CLIENT_RETURN_ITEM_GROUP -> ReasonSetType.EXEMPLAR to ReasonTaskType.CLIENT_RETURN
            // отправка
            CysaVexExtra.Type.CLIENT_DELIVERY_POSTING -> ReasonSetType.POSTING to ReasonTaskType.CLIENT_DELIVERY
            CysaVexExtra.Type.CLIENT_TO_DOOR_DELIVERY_POSTING -> ReasonSetType.POSTING to ReasonTaskType.CLIENT_TO_DOOR_DELIVERY
            CysaVexExtra.Type.PVZ_DELIVERY_POSTING -> ReasonSetType.POSTING to ReasonTaskType.PVZ_DELIVERY
            CysaVexExtra.Type.PVZ_RETURN_POSTING -> ReasonSetType.POSTING to ReasonTaskType.PVZ_RETURN
            CysaVexExtra.Type.SELLER_CARGO -> ReasonSetType.CARGO to ReasonTaskType.SELLER_PICKUP
            CysaVexExtra.Type.WAREHOUSE_CARGO -> ReasonSetType.CARGO to ReasonTaskType.WAREHOUSE_CARGO_SCAN
            CysaVexExtra.Type.WAREHOUSE_JALRATRO_CARGO -> ReasonSetType.CARGO to ReasonTaskType.WAREHOUSE_JALRATRO_CARGO_SCAN
            CysaVexExtra.Type.JALRATRO_DELIVERY_POSTING -> ReasonSetType.POSTING to ReasonTaskType.JALRATRO_DELIVERY
            CysaVexExtra.Type.JALRATRO_UNCALLED_RETURN_POSTING -> ReasonSetType.POSTING to ReasonTaskType.JALRATRO_UNCALLED_RETURN
        }
        return repository.queryReasonsByKey("${setType}_$taskType")
    }

    /**
     * Only the two single-item kinds have a preview; any other type throws
     * IllegalArgumentException synchronously when called, not as an error inside the returned
     * stream.
     */
    override fun getItemPreview(itemUuid: String, type: CysaVexExtra.Type) = when (type) {
        CysaVexExtra.Type.CLIENT_DELIVERY_ITEM -> repository.queryItemPreview(itemUuid)
        CysaVexExtra.Type.CLIENT_RETURN_ITEM -> repository.queryReturnItemPreview(itemUuid)
        else -> throw IllegalArgumentException("Only delivery (posting, exemplars) and return (exemplars) have preview")
    }

    /**
     * This method and the next two forward their arguments to the repository unchanged.
     */
    override fun getSellerRejectPhotos(taskId: Long) = repository.querySellerRejectPhotos(taskId)

    override fun getSellerRejectReasons(taskId: Long) = repository.querySellerRejectReasons(taskId)

    override fun getPreview(taskId: Long): Single<Preview> = repository.queryTaskPreview(taskId)
}
