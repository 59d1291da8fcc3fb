/*
 * Represents a seller pickup task on top of BaseDbTask, adding a description, a recipient and
 * optional cargo content to the shared task fields. sortPriority and isPrevious are var, so they
 * can change on an existing instance. Because they are constructor properties of a data class,
 * such a change also changes equals and hashCode. getDefault builds a placeholder task with a zero
 * id, DEFAULT address, time range and recipient, and no memos.
 */
package ru.renlero.flex.common.domain.model.seller

import app.task2.TaskDisplayState
import ru.renlero.flex.common.domain.model.Address
import ru.renlero.flex.common.domain.model.Memo
import ru.renlero.flex.common.domain.model.Recipient
import ru.renlero.flex.common.domain.model.TaskType
import ru.renlero.flex.common.domain.model.TimeRange
import ru.renlero.flex.common.domain.model.base.BaseDbTask

data class SellerPickupTask(
    override val id: Long,
    override val address: Address,
    override val timeRange: TimeRange,
    override val memos: List<Memo>,
    override val state: TaskDisplayState,
    override val type: TaskType,
    override var sortPriority: Int,
    override val completeTime: String,
    override var isPrevious: Boolean,
    val description: String,
    val recipient: Recipient,
    val content: SellerContent?,
) : BaseDbTask() {
    companion object {
        /**
         * Only the display state can be chosen. The task type is fixed to CLIENT_DELIVERY and
         * sortPriority to 0.
         */
        fun getDefault(state: TaskDisplayState = TaskDisplayState.NOT_STARTED) =
            SellerPickupTask(
                id = 0,
                address = Address.DEFAULT,
                timeRange = TimeRange.DEFAULT,
                memos = emptyList(),
                state = state,
                type = TaskType.CLIENT_DELIVERY,

                sortPriority = 0,
                completeTime = "",
                isPrevious = false,

                description = "",
                recipient = Recipient.DEFAULT,
                content = SellerContent.getDefault()
            )
    }
}
