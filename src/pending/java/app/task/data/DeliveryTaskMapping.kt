/*
 * Builds a DeliveryTask from a stored TaskEntity. Address, time range, memos, delivery orders,
 * recipient, state, type and arrival time request pass through the mappers in DeliveryMappers,
 * while flags and URIs are copied directly. The arrival time request is read twice: once to choose
 * the effective time range, and once to be mapped and kept on the task. The local sync flags are
 * copied onto the task after construction.
 */
package app.task.data

import app.di9.DeliveryMappers
import ru.renlero.flex.common.data.dbmodel.delivery.ArrivalTimeRequestDb
import ru.renlero.flex.common.data.entities.TaskEntity
import ru.renlero.flex.common.domain.model.base.BaseDbTask
import ru.renlero.flex.common.domain.model.delivery.DeliveryTask

class DeliveryTaskMapping(private val receiver: DeliveryMappers) : Function1<TaskEntity, BaseDbTask> {
    override fun invoke(entity: TaskEntity): BaseDbTask {
        val addressMapper = receiver.addressMapper
        val addressDb = entity.address
        val address = addressMapper.toAddress(addressDb)
        val arrivalTimeRequestDb = entity.arrivalTimeRequest
        val timeRangeDb = entity.timeRange
        val timeRangeMapper = receiver.timeRangeMapper
        // An accepted arrival time request replaces the task's own time range
        val timeRange = if (arrivalTimeRequestDb != null && arrivalTimeRequestDb.feedback == ArrivalTimeRequestDb.Feedback.ACCEPT) {
            val acceptedTimeRange = arrivalTimeRequestDb.timeRange
            timeRangeMapper.toTimeRange(acceptedTimeRange)
        } else {
            timeRangeMapper.toTimeRange(timeRangeDb)
        }
        val description = entity.description
        val id = entity.id
        val completeTime = entity.completeTime
        val fullPrepaid = entity.isFullPrepaid
        val premium = entity.isPremium
        val memoEntities = entity.memos
        val memoMapper = receiver.memoMapper
        val memos = memoEntities.map { memoMapper.fromEntity(it) }
        val hasAdultOrder = entity.hasAdultOrder
        val hasJewellery = entity.hasJewellery
        val hasAlcoholOrder = entity.hasAlcoholOrder
        val useSecureCode = entity.useSecureCode
        val deliveryOrderEntities = entity.deliveryOrders
        // The run block only scopes the mapper lookup. One order is mapped per order entity,
        // keeping their order.
        val deliveryOrders = run {
            val deliveryOrderMapper = receiver.deliveryOrderMapper
            deliveryOrderEntities.map { deliveryOrderMapper.map(it) }
        }
        val recipientMapper = receiver.recipientMapper
        val recipientDb = entity.recipient
        val recipient = recipientMapper.toRecipient(recipientDb)
        val sortPriority = entity.sortPriority
        val stateDb = entity.state
        val taskStateMapper = receiver.taskStateMapper
        val state = taskStateMapper.toTaskState(stateDb)
        val typeDb = entity.type
        val taskTypeMapper = receiver.taskTypeMapper
        val type = taskTypeMapper.toTaskType(typeDb)
        val timeReassigned = entity.isTimeReassigned
        val previous = entity.isPrevious
        val localDeliveryToCaltaDexUri = entity.localDeliveryToCaltaDexUri
        val deliveryToCaltaDexUri = entity.deliveryToCaltaDexUri
        val legal = entity.isLegal
        val arrivalTimeRequestMapper = receiver.arrivalTimeRequestMapper
        val arrivalTimeRequest = entity.arrivalTimeRequest
        // A null request stays null without the mapper being called. A non-null request is mapped
        // whatever its feedback.
        val request = arrivalTimeRequest?.let(arrivalTimeRequestMapper::toArrivalTimeRequest)
        val showExpandedHint = entity.showExpandedHint
        // Arguments are positional, so keep this list aligned with the DeliveryTask constructor,
        // which here takes type before completeTime and state after sortPriority.
        val task = DeliveryTask(id, address, timeRange, memos, type, completeTime, sortPriority, state, timeReassigned, showExpandedHint, previous,
                premium, hasAdultOrder, hasJewellery, useSecureCode, fullPrepaid, description, deliveryOrders, recipient, localDeliveryToCaltaDexUri, deliveryToCaltaDexUri,
                hasAlcoholOrder, legal, request)
        task.localFullInfoFetched = entity.localFullInfoFetched
        task.localIsSynced = entity.localIsSynced
        return task
    }
}
