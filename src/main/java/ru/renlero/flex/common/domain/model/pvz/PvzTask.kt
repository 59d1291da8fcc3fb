/*
 * Holds one pickup-point task as a data record on top of BaseDbTask, combining the shared task
 * fields with postings, tare boxes, directions text, business hours and a phone. Only sortPriority
 * and isPrevious are var, so they can be reassigned after construction while every other field
 * changes only through copy.
 */
package ru.renlero.flex.common.domain.model.pvz

import ru.renlero.flex.common.domain.model.Address
import ru.renlero.flex.common.domain.model.BusinessHours
import ru.renlero.flex.common.domain.model.Memo
import ru.renlero.flex.common.domain.model.TaskType
import ru.renlero.flex.common.domain.model.TimeRange
import ru.renlero.flex.common.domain.model.base.BaseDbTask
import app.task2.TaskDisplayState

data class PvzTask(
    override val id: Long,
    override val address: Address,
    override val timeRange: TimeRange,
    override val memos: List<Memo>,
    override val state: TaskDisplayState,
    override val type: TaskType,

    override var sortPriority: Int,
    override val completeTime: String,
    override var isPrevious: Boolean,

    val postings: List<PvzPosting>,
    val tareBoxes: List<PvzTareBox>,
    val howToGet: String,
    val businessHours: BusinessHours?,
    val phone: String?
) : BaseDbTask() {

    companion object {
        /**
         * Builds a placeholder task for the given id with default address and time range, no
         * memos, postings or tare boxes, NOT_STARTED state, priority 0 and empty strings, leaving
         * businessHours null.
         */
        fun getDefault(taskId: Long): PvzTask = PvzTask(
            id = taskId,
            address = Address.DEFAULT,
            timeRange = TimeRange.DEFAULT,
            memos = emptyList(),
            type = TaskType.CLIENT_DELIVERY,
            state = TaskDisplayState.NOT_STARTED,
            postings = emptyList(),
            tareBoxes = emptyList(),
            sortPriority = 0,
            completeTime = "",
            howToGet = "",
            businessHours = null,
            phone = "",
            isPrevious = false
        )
    }
}
