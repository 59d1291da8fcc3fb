/*
 * Turns a raw seller pickup task into a TaskEntity. The nested mapper hands each nested raw part
 * to its own injected mapper. Before the memo, cargo and reject-reason mappers run, it gives each
 * one the task id so every child entity points back to the task. Reject photos are built inline
 * from their URLs. findMissedParams passes nullCheck the same six fields that applyMap unwraps
 * with !!.
 */
package ru.renlero.flex.tasks.data.model.raw.seller

import app.mapping2.CompleteTime
import ru.renlero.flex.base.data.EssentialMapper
import ru.renlero.flex.common.data.dbmodel.TaskStateDb
import ru.renlero.flex.common.data.dbmodel.TaskTypeDb
import ru.renlero.flex.common.data.entities.TaskEntity
import ru.renlero.flex.common.data.entities.seller.SellerRejectPhotoEntity
import ru.renlero.flex.common.data.model.raw.seller.SellerCargoRaw
import ru.renlero.flex.memo.data.model.raw.MemoRaw
import ru.renlero.flex.tasks.data.model.raw.AddressRaw
import ru.renlero.flex.tasks.data.model.raw.DeliveryTimeRangeRaw
import ru.renlero.flex.tasks.data.model.raw.RecipientRaw

data class SellerPickupTaskRaw(
        val address: AddressRaw?,
        val deliveryTimeRange: DeliveryTimeRangeRaw?,
        val description: String?,
        val id: Long?,
        val memos: List<MemoRaw>?,
        val recipient: RecipientRaw?,
        val sortPriority: Int?,
        val state: String?,
        val reasons: List<SellerRejectReasonRaw>?,
        val reasonPhotos: List<String>?,
        val cargo: List<SellerCargoRaw>?,
        val completeTime: String?
) {
    class MapperToSellerPickupTaskEntity(
            private val mapperToAddress: AddressRaw.MapperToAddress,
            private val mapperToDeliveryTimeRange: DeliveryTimeRangeRaw.MapperToTimeRange,
            private val mapperToMemoEntity: MemoRaw.MapperToMemoEntity,
            private val mapperToRecipient: RecipientRaw.MapperToRecipient,
            private val mapperToRejectReason: SellerRejectReasonRaw.MapperToSellerRejectReasonEntity,
            private val mapperToSellerCargoEntity: SellerCargoRaw.MapperToSellerCargoEntity,
            private val mapperToCompleteTime: CompleteTime.CompleteTimeMapper
    ) : EssentialMapper<SellerPickupTaskRaw, TaskEntity>() {

        /**
         * Stored as the entity type on every mapping; defaults to SELLER_PICKUP but is mutable, so
         * a caller can change the type this mapper stamps.
         */
        var taskType: TaskTypeDb = TaskTypeDb.SELLER_PICKUP

        override fun applyMap(raw: SellerPickupTaskRaw): TaskEntity {
            val entity = TaskEntity()
            // Address, time range, id, memos, recipient and state are unwrapped with !!, so a null
            // in any of them throws here; the other fields fall back to defaults.
            entity.address = mapperToAddress.apply(raw.address!!)
            entity.timeRange = mapperToDeliveryTimeRange.apply(raw.deliveryTimeRange!!)
            entity.description = raw.description ?: ""
            entity.id = raw.id!!
            // The memo mapper holds the task id as shared state, so it is set before the memos are
            // mapped and must follow the id assignment above.
            mapperToMemoEntity.taskId = entity.id
            entity.memos = raw.memos!!.map { mapperToMemoEntity(it) }
            entity.recipient = mapperToRecipient.apply(raw.recipient!!)
            entity.sortPriority = raw.sortPriority ?: 0
            entity.state = TaskStateDb.getByValue(raw.state!!)
            entity.type = taskType
            entity.completeTime = mapperToCompleteTime.apply(CompleteTime(raw.completeTime))
            mapperToSellerCargoEntity.taskId = entity.id
            // A null cargo list yields an empty list rather than failing.
            entity.sellerCargo = raw.cargo?.map { mapperToSellerCargoEntity(it) } ?: emptyList()
            // Each photo URL becomes one SellerRejectPhotoEntity tied to the task, so two URLs
            // give two entities; a null list gives none.
            entity.sellerRejectPhoto = raw.reasonPhotos?.map {
                val sellerRejectPhotoEntity = SellerRejectPhotoEntity()
                sellerRejectPhotoEntity.taskId = entity.id
                sellerRejectPhotoEntity.photoUrl = it
                return@map sellerRejectPhotoEntity
            } ?: emptyList()
            // Counts the mapped cargo entries, so it must run after sellerCargo is set: three
            // cargo items give 3, and null cargo gives 0.
            entity.partsNumber = entity.sellerCargo.size
            mapperToRejectReason.taskId = entity.id
            entity.sellerRejectReason = raw.reasons?.map { mapperToRejectReason(it) } ?: emptyList()
            return entity
        }

        override fun findMissedParams(raw: SellerPickupTaskRaw) {
            nullCheck(
                    raw::id,
                    raw::address,
                    raw::deliveryTimeRange,
                    raw::recipient,
                    raw::memos,
                    raw::state
            )
        }
    }
}
