/*
 * Converts a delivery task payload with nullable fields into a TaskEntity, filling absent flags,
 * text and priority with false, an empty string or zero. MapperToDeliveryTaskEntity hands nested
 * parts to injected sub-mappers and gives the entity id to the memo and order mappers before they
 * run. It then derives flags, counts and cargo ids from the mapped orders. findMissedParams names
 * exactly the fields that applyMap dereferences with !!.
 */
package ru.renlero.flex.tasks.data.model.raw.delivery

import app.mapping2.CompleteTime
import ru.renlero.flex.base.data.EssentialMapper
import ru.renlero.flex.common.data.dbmodel.TaskStateDb
import ru.renlero.flex.common.data.dbmodel.TaskTypeDb
import ru.renlero.flex.common.data.entities.TaskEntity
import ru.renlero.flex.memo.data.model.raw.MemoRaw
import ru.renlero.flex.tasks.data.model.raw.AddressRaw
import ru.renlero.flex.tasks.data.model.raw.DeliveryTimeRangeRaw
import ru.renlero.flex.tasks.data.model.raw.RecipientRaw

/**
 * Every field is nullable, so applyMap decides field by field whether a missing value gets a
 * default or fails through !!.
 */
data class DeliveryTaskRaw(
    val address: AddressRaw?,
    val byDoor: Boolean?,
    val deliveryTimeRange: DeliveryTimeRangeRaw?,
    val description: String?,
    val id: Long?,
    val isFullPrepaid: Boolean?,
    val isPremium: Boolean?,
    val memos: List<MemoRaw>?,
    val orders: List<DeliveryOrderRaw>?,
    val recipient: RecipientRaw?,
    val sortPriority: Int?,
    val state: String?,
    val taskToDoorImage: String?,
    val isTimeReassigned: Boolean?,
    var isJewellery: Boolean?,
    var isLegal: Boolean?,
    var proposedTimeslot: ProposedTimeslotRaw?,
    val completeTime: String?
) {

    class MapperToDeliveryTaskEntity(
        private val mapperToArrivalTimeRequest: ProposedTimeslotRaw.MapperToArrivalTimeRequest,
        private val mapperToAddress: AddressRaw.MapperToAddress,
        private val mapperToDeliveryTimeRange: DeliveryTimeRangeRaw.MapperToTimeRange,
        private val mapperToMemoEntity: MemoRaw.MapperToMemoEntity,
        private val mapperToRecipient: RecipientRaw.MapperToRecipient,
        private val mapperToDeliveryOrderEntity: DeliveryOrderRaw.MapperToOrderEntity,
        private val mapperToCompleteTime: CompleteTime.CompleteTimeMapper
    ) : EssentialMapper<DeliveryTaskRaw, TaskEntity>() {

        /**
         * Assignments run top to bottom inside apply, and bare names such as byDoor, id and
         * deliveryOrders read entity fields already set above, so moving a line upward can make it
         * read an unset value.
         */
        override fun applyMap(raw: DeliveryTaskRaw) = TaskEntity().apply {
            address = mapperToAddress.apply(raw.address!!)
            byDoor = raw.byDoor ?: false
            timeRange = mapperToDeliveryTimeRange.apply(raw.deliveryTimeRange!!)
            description = raw.description ?: ""
            id = raw.id!!
            // A door delivery always counts as fully prepaid: isFullPrepaid false with byDoor true
            // gives true.
            isFullPrepaid = (raw.isFullPrepaid ?: false) || byDoor
            isPremium = raw.isPremium ?: false
            // The id is written into the shared memo mapper before memos are mapped, so each memo
            // entity gets this task's id; the order mapper is set up the same way before the
            // orders are mapped.
            mapperToMemoEntity.taskId = id
            memos = raw.memos!!.map(mapperToMemoEntity)
            mapperToDeliveryOrderEntity.taskId = id
            recipient = mapperToRecipient.apply(raw.recipient!!)
            sortPriority = raw.sortPriority ?: 0
            state = TaskStateDb.getByValue(raw.state!!)
            deliveryToCaltaDexUri = raw.taskToDoorImage ?: ""
            isTimeReassigned = raw.isTimeReassigned ?: false
            type = if (byDoor) TaskTypeDb.CLIENT_TO_DOOR_DELIVERY else TaskTypeDb.CLIENT_DELIVERY
            completeTime = mapperToCompleteTime.apply(CompleteTime(raw.completeTime))
            deliveryOrders = raw.orders!!.map(mapperToDeliveryOrderEntity)
            // These flags are true if any mapped order has them, and an empty order list would
            // make them all false.
            hasAdultOrder = deliveryOrders.any { it.hasAdultContent }
            hasAlcoholOrder = deliveryOrders.any { it.hasAlcoholContent }
            hasJewellery = raw.isJewellery ?: false
            isLegal = raw.isLegal ?: false
            // Counts postings across all orders, so orders with 2 and 3 postings give 5; cargoIds
            // lists those postings' ids in the same order.
            partsNumber = deliveryOrders.sumBy { it.postings.size }
            cargoIds = deliveryOrders.flatMap { it.postings }.map { it.id }
            useSecureCode = deliveryOrders.any { it.useSecureCode }
            // A missing proposed timeslot leaves arrivalTimeRequest null instead of failing.
            arrivalTimeRequest = raw.proposedTimeslot?.let(mapperToArrivalTimeRequest::apply)
        }

        override fun findMissedParams(raw: DeliveryTaskRaw) {
            // Here id, address, time range, recipient, memos and state must be non-null, and orders
            // must be non-null and non-empty.
            nullCheck(raw::id, raw::address, raw::deliveryTimeRange, raw::recipient, raw::memos, raw::state)
            nullAndEmptyCollectionCheck(raw::orders)
        }
    }
}
