/*
 * Holds a principal pickup task as received, with every field nullable, and converts it to a
 * TaskEntity through a nested mapper. The mapper names the fields that must be present, then
 * builds the entity by handing address, time range, memos, recipient and completion time to
 * injected sub-mappers and filling defaults for the rest.
 */
package ru.renlero.flex.tasks.data.model.raw.principal

import app.mapping2.CompleteTime
import ru.renlero.flex.base.data.EssentialMapper
import ru.renlero.flex.common.data.dbmodel.TaskStateDb
import ru.renlero.flex.common.data.dbmodel.TaskTypeDb
import ru.renlero.flex.common.data.entities.TaskEntity
import ru.renlero.flex.memo.data.model.raw.MemoRaw
import ru.renlero.flex.tasks.data.model.raw.AddressRaw
import ru.renlero.flex.tasks.data.model.raw.DeliveryTimeRangeRaw
import ru.renlero.flex.tasks.data.model.raw.RecipientRaw

data class PrincipalTaskRaw(
    val address: AddressRaw?,
    val deliveryTimeRange: DeliveryTimeRangeRaw?,
    val description: String?,
    val id: Long?,
    val memos: List<MemoRaw>?,
    val recipient: RecipientRaw?,
    val sortPriority: Int?,
    val state: String?,
    val completeTime: String?
) {

    class MapperToPrincipalTaskEntity(
        private val mapperToAddress: AddressRaw.MapperToAddress,
        private val mapperToDeliveryTimeRange: DeliveryTimeRangeRaw.MapperToTimeRange,
        private val mapperToMemoEntity: MemoRaw.MapperToMemoEntity,
        private val mapperToRecipient: RecipientRaw.MapperToRecipient,
        private val mapperToCompleteTime: CompleteTime.CompleteTimeMapper
    ) : EssentialMapper<PrincipalTaskRaw, TaskEntity>() {

        /**
         * Lists id, address, deliveryTimeRange, memos, recipient and state as the fields required before mapping.
         */
        override fun findMissedParams(raw: PrincipalTaskRaw) {
            nullCheck(
                raw::id,
                raw::address,
                raw::deliveryTimeRange,
                raw::memos,
                raw::recipient,
                raw::state
            )
        }

        /**
         * The !! assertions here rely on the fields named in findMissedParams being present;
         * description, sortPriority and completeTime are not checked, so they get defaults or pass
         * through as null.
         */
        override fun applyMap(raw: PrincipalTaskRaw): TaskEntity {
            val entity = TaskEntity()
            entity.address = mapperToAddress.apply(raw.address!!)
            entity.timeRange = mapperToDeliveryTimeRange.apply(raw.deliveryTimeRange!!)
            entity.description = raw.description ?: ""
            entity.id = raw.id!!
            // This must come before the memo mapping below so that every memo is tagged with this
            // task's id; the memo mapper keeps this value after the call returns.
            mapperToMemoEntity.taskId = entity.id
            entity.memos = raw.memos!!.map { it }.map { mapperToMemoEntity(it) }
            entity.recipient = mapperToRecipient.apply(raw.recipient!!)
            entity.sortPriority = raw.sortPriority ?: 0
            entity.state = TaskStateDb.getByValue(raw.state!!)
            // The type is always principal pickup, whatever the input holds.
            entity.type = TaskTypeDb.PRINCIPAL_PICKUP
            // A missing completeTime is still wrapped and passed on, so the complete-time mapper
            // decides how a null value ends up in the entity.
            entity.completeTime = mapperToCompleteTime.apply(CompleteTime(raw.completeTime))
            return entity
        }
    }
}
