/*
 * Models a principal task as a BaseDbTask with a description and recipient, and offers getDefault
 * to build a placeholder instance from DEFAULT and empty values.
 */
package ru.renlero.flex.common.domain.model.principal

import app.task2.TaskDisplayState
import ru.renlero.flex.common.domain.model.Address
import ru.renlero.flex.common.domain.model.Memo
import ru.renlero.flex.common.domain.model.Recipient
import ru.renlero.flex.common.domain.model.TaskType
import ru.renlero.flex.common.domain.model.TimeRange
import ru.renlero.flex.common.domain.model.base.BaseDbTask

/**
 * Data class whose mutable fields (sortPriority, state, isPrevious) take part in equals, hashCode
 * and copy, so changing them alters equality.
 */
data class PrincipalTask(
    override val id: Long,
    override val address: Address,
    override val timeRange: TimeRange,
    override val memos: List<Memo>,
    override val type: TaskType,
    override val completeTime: String,
    override var sortPriority: Int,
    override var state: TaskDisplayState,
    override var isPrevious: Boolean,
    val description: String,
    val recipient: Recipient,
) : BaseDbTask() {
    companion object {
        /**
         * Builds a new instance on each call, so callers can mutate the result without affecting
         * other defaults; type is fixed to PRINCIPAL_PICKUP and state to NOT_STARTED.
         */
        fun getDefault() = PrincipalTask(
            id = 0,
            address = Address.DEFAULT,
            timeRange = TimeRange.DEFAULT,
            memos = emptyList(),
            type = TaskType.PRINCIPAL_PICKUP,
            completeTime = "",
            sortPriority = 0,
            state = TaskDisplayState.NOT_STARTED,
            description = "",
            isPrevious = false,
            recipient = Recipient.DEFAULT
        )
    }
}
