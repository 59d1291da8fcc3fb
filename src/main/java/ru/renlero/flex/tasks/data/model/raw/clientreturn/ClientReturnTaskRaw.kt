/*
 * Turns a raw client-return task, in which every field may be null, into a TaskEntity of type
 * CLIENT_RETURN. The nested mapper hands each nested part to its own injected mapper. It fills
 * defaults for optional scalars and expands items by quantity before mapping them.
 * findMissedParams names the fields that must be present, and applyMap dereferences those same
 * fields with !!, so a null in any of them throws there.
 */
package ru.renlero.flex.tasks.data.model.raw.clientreturn

import app.mapping2.CompleteTime
import items.ItemExpander
import ru.renlero.flex.base.data.EssentialMapper
import ru.renlero.flex.common.data.dbmodel.TaskStateDb
import ru.renlero.flex.common.data.dbmodel.TaskTypeDb
import ru.renlero.flex.common.data.entities.TaskEntity
import ru.renlero.flex.memo.data.model.raw.MemoRaw
import ru.renlero.flex.tasks.data.model.raw.AddressRaw
import ru.renlero.flex.tasks.data.model.raw.DeliveryTimeRangeRaw
import ru.renlero.flex.tasks.data.model.raw.ItemRaw
import ru.renlero.flex.tasks.data.model.raw.RecipientRaw

data class ClientReturnTaskRaw (
    val address: AddressRaw?,
    val deliveryTimeRange: DeliveryTimeRangeRaw?,
    val description: String?,
    val id: Long?,
    val items:List<ItemRaw>?,
    val memos: List<MemoRaw>?,
    val recipient: RecipientRaw?,
    val sortPriority: Int?,
    val state: String?,
    val isTimeReassigned:Boolean?,
    val completeTime:String?):Any(){
    class MapperToClientReturnTaskEntity(private val mapperToAddress: AddressRaw.MapperToAddress,
                                         private val mapperToDeliveryTimeRange: DeliveryTimeRangeRaw.MapperToTimeRange,
                                         private val mapperToMemoEntity: MemoRaw.MapperToMemoEntity,
                                         private val mapperToRecipient: RecipientRaw.MapperToRecipient,
                                         private val mapperToClientReturnItemEntity: ItemRaw.MapperToClientReturnItemEntity,
                                         private val mapperToCompleteTime: CompleteTime.CompleteTimeMapper) :
        EssentialMapper<ClientReturnTaskRaw, TaskEntity>() {

        override fun applyMap(raw: ClientReturnTaskRaw): TaskEntity {
            val taskEntity = TaskEntity()

            taskEntity.address = mapperToAddress.apply(raw.address!!)
            taskEntity.timeRange = mapperToDeliveryTimeRange.apply(raw.deliveryTimeRange!!)
            taskEntity.description = raw.description ?: ""
            taskEntity.id = raw.id!!
            // The memo mapper keeps taskId as state, so it must be set before the memos are mapped
            // to link each memo to this task. The mapper instance lives as long as this mapper, so
            // the value stays until the next call overwrites it.
            mapperToMemoEntity.taskId = taskEntity.id
            taskEntity.memos = raw.memos!!.map { mapperToMemoEntity.invoke(it) }
            taskEntity.recipient = mapperToRecipient.apply(raw.recipient!!)
            taskEntity.sortPriority = raw.sortPriority ?: 0
            taskEntity.state = TaskStateDb.getByValue(raw.state!!)
            taskEntity.type = TaskTypeDb.CLIENT_RETURN
            taskEntity.isTimeReassigned = raw.isTimeReassigned ?: false
            mapperToClientReturnItemEntity.taskId = taskEntity.id
            // Items are expanded by ItemExpander before mapping. partsNumber is therefore taken
            // from the mapped list after expansion, not from raw.items.size.
            taskEntity.clientReturnItems = ItemExpander.expandByQuantity(raw.items!!).map { mapperToClientReturnItemEntity.invoke(it) }
            taskEntity.partsNumber = taskEntity.clientReturnItems.size

            // raw.completeTime is not null-checked and goes into CompleteTime as is.
            taskEntity.completeTime =mapperToCompleteTime.apply(CompleteTime(raw.completeTime))
            return taskEntity
        }

        /**
         * Covers the fields applyMap dereferences with !!, and also requires items to be
         * non-empty. description, sortPriority and isTimeReassigned are absent because applyMap
         * gives them defaults, and completeTime is passed through unchecked.
         */
        override fun findMissedParams(raw: ClientReturnTaskRaw) {
            nullCheck(
                    raw::id,
                    raw::address,
                    raw::deliveryTimeRange,
                    raw::recipient,
                    raw::memos,
                    raw::state)
            nullAndEmptyCollectionCheck(
                raw::items
            )
        }

    }
}
