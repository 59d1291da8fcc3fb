/*
 * Converts stored delivery task rows into domain DeliveryTask objects, one per row and in the same
 * order. Nested values such as address, time range, memos, orders, recipient and arrival time
 * request go through the matching mapper in the injected DeliveryMappers. Flags, ids and strings
 * are copied across unchanged, and the two local sync fields are set after the object is built.
 */
package app.task.data

import app.di9.DeliveryMappers
import ru.renlero.flex.common.data.dbmodel.delivery.ArrivalTimeRequestDb
import ru.renlero.flex.common.data.dbmodel.delivery.DeliveryTaskDb
import ru.renlero.flex.common.domain.model.base.BaseDbTask
import ru.renlero.flex.common.domain.model.delivery.DeliveryTask

internal class DeliveryTaskListFunction(
        private val mappers: DeliveryMappers
) : (List<DeliveryTaskDb>) -> List<BaseDbTask> {

    /**
     * An empty input list gives an empty result, and each element is returned as the BaseDbTask
     * type declared by the implemented function type.
     */
    override fun invoke(dbEntities: List<DeliveryTaskDb>) = dbEntities.map {
        val address = mappers.addressMapper.toAddress(it.address)
        val arrivalTimeRequest = it.arrivalTimeRequest
        // An accepted arrival time request replaces the task's own time range
        val timeExtremes = if (arrivalTimeRequest != null && arrivalTimeRequest.feedback == ArrivalTimeRequestDb.Feedback.ACCEPT) {
            mappers.timeRangeMapper.toTimeRange(arrivalTimeRequest.timeRange)
        } else {
            // A null request, or a request with any feedback other than ACCEPT, falls through to
            // the task's own stored range.
            mappers.timeRangeMapper.toTimeRange(it.timeRange)
        }

        DeliveryTask(
                id = it.id,
                address = address,
                timeRange = timeExtremes,
                memos = it.memos.map(mappers.memoMapper::fromDb),
                type = mappers.taskTypeMapper.toTaskType(it.type),
                completeTime = it.completeTime,
                sortPriority = it.sortPriority,
                state = mappers.taskStateMapper.toTaskState(it.state),
                isTimeReassigned = it.isTimeReassigned,
                showExpandedHint = it.showExpandedHint,
                isPrevious = it.isPrevious,
                isPremium = it.isPremium,
                hasAdultOrder = it.hasAdultOrder,
                hasJewellery = it.hasJewellery,
                useSecureCode = it.useSecureCode,
                isFullPrepaid = it.isFullPrepaid,
                description = it.description,
                orders = it.orders.map(mappers.deliveryOrderMapper::map),
                recipient = mappers.recipientMapper.toRecipient(it.recipient),
                localDeliveryToCaltaDexUri = it.localDeliveryToCaltaDexUri,
                deliveryToCaltaDexUri = it.deliveryToCaltaDexUri,
                hasAlcoholOrder = it.hasAlcoholOrder,
                isLegal = it.isLegal,
                arrivalTimeRequest = it.arrivalTimeRequest?.let(mappers.arrivalTimeRequestMapper::map)
        ).apply {
            // These two local fields are not constructor parameters, so they are copied from the
            // row inside apply, after the DeliveryTask has been created.
            localFullInfoFetched = it.localFullInfoFetched
            localIsSynced = it.localIsSynced
        }
    }
}
