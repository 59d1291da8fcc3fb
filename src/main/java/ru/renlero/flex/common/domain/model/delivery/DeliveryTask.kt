/*
 * Describes one client delivery task as an immutable-by-copy data class. The shared task fields
 * (id, address, time window, memos, type, display state, sort priority) come from BaseDbTask and
 * the TimeReassignableTask and HasBannerState contracts. Delivery-specific data is added alongside
 * them: content flags, prepayment, orders, recipient, two address-photo URIs and an optional
 * arrival time request. Only sortPriority, state, isPrevious and useSecureCode are var, so those
 * four can change on an existing instance, while everything else changes only through copy().
 */
package ru.renlero.flex.common.domain.model.delivery

import app.task2.TaskDisplayState
import ru.renlero.flex.common.domain.model.Address
import ru.renlero.flex.common.domain.model.HasBannerState
import ru.renlero.flex.common.domain.model.Memo
import ru.renlero.flex.common.domain.model.Recipient
import ru.renlero.flex.common.domain.model.TaskType
import ru.renlero.flex.common.domain.model.TimeRange
import ru.renlero.flex.common.domain.model.TimeReassignableTask
import ru.renlero.flex.common.domain.model.base.BaseDbTask

/**
 * Задание типа "Доставка клиенту"
 * */
data class DeliveryTask(
    override val id: Long,
    override val address: Address,
    override val timeRange: TimeRange,
    override val memos: List<Memo>,
    override val type: TaskType,
    override val completeTime: String,
    override var sortPriority: Int,
    override var state: TaskDisplayState,
    override val isTimeReassigned: Boolean,
    override val showExpandedHint: Boolean,
    override var isPrevious: Boolean,
    val isPremium: Boolean,
    val hasAdultOrder: Boolean,
    val hasJewellery: Boolean,
    var useSecureCode: Boolean,
    val isFullPrepaid: Boolean,
    val description: String,
    val orders: List<DeliveryOrder>,
    // информация о получателе:
    val recipient: Recipient,
    // фото адреса
    val localDeliveryToCaltaDexUri: String,
    val deliveryToCaltaDexUri: String,
    val hasAlcoholOrder: Boolean,
    val isLegal: Boolean,
    val arrivalTimeRequest: ArrivalTimeRequest?
) : BaseDbTask(), TimeReassignableTask, HasBannerState {

    /**
     * Holds a factory for a placeholder task, with no other shared state.
     */
    companion object {
        /**
         * A getter rather than a stored value, so each read builds a new instance and mutating one
         * result's var fields (for example state) never affects another. The result has id 0, type
         * CLIENT_DELIVERY, state NOT_STARTED, every Boolean false, empty lists and strings,
         * DEFAULT address, time range and recipient, and a null arrivalTimeRequest.
         */
        val default: DeliveryTask
            get() = DeliveryTask(
                id = 0,
                address = Address.DEFAULT,
                timeRange = TimeRange.DEFAULT,
                memos = emptyList(),
                type = TaskType.CLIENT_DELIVERY,
                completeTime = "",
                sortPriority = 0,
                state = TaskDisplayState.NOT_STARTED,
                isTimeReassigned = false,
                showExpandedHint = false,
                isPrevious = false,
                isPremium = false,
                hasAdultOrder = false,
                hasJewellery = false,
                useSecureCode = false,
                isFullPrepaid = false,
                description = "",
                orders = emptyList(),
                recipient = Recipient.DEFAULT,
                deliveryToCaltaDexUri = "",
                localDeliveryToCaltaDexUri = "",
                hasAlcoholOrder = false,
                isLegal = false,
                arrivalTimeRequest = null
            )
    }
}
