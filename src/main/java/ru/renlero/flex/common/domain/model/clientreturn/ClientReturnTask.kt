package ru.renlero.flex.common.domain.model.clientreturn

import ru.renlero.flex.common.domain.model.Address
import ru.renlero.flex.common.domain.model.HasBannerState
import ru.renlero.flex.common.domain.model.Memo
import ru.renlero.flex.common.domain.model.Recipient
import ru.renlero.flex.common.domain.model.TaskType
import ru.renlero.flex.common.domain.model.TimeRange
import ru.renlero.flex.common.domain.model.TimeReassignableTask
import ru.renlero.flex.common.domain.model.base.BaseDbTask
import app.task2.TaskDisplayState

/**
 * Задача клиентского возврата.
 */
data class ClientReturnTask(
    override val id: Long,
    override val address: Address,
    override val timeRange: TimeRange,
    override val memos: List<Memo>,
    override val state: TaskDisplayState,
    override val type: TaskType,
    override val completeTime: String,
    override var sortPriority: Int,
    override val isTimeReassigned: Boolean,
    override val showExpandedHint: Boolean,
    override var isPrevious: Boolean,
    val description: String,
    val items: List<ClientReturnItem>,
    val recipient: Recipient
) : BaseDbTask(), TimeReassignableTask, HasBannerState
