/*
 * Describes a client return task as a BaseDbTask subclass, adding its list of return items, a
 * howToGet text and jalratroName.
 */
package ru.renlero.flex.common.domain.model.jalratro.clientreturn

import app.task2.TaskDisplayState
import ru.renlero.flex.common.domain.model.Address
import ru.renlero.flex.common.domain.model.Memo
import ru.renlero.flex.common.domain.model.TaskType
import ru.renlero.flex.common.domain.model.TimeRange
import ru.renlero.flex.common.domain.model.base.BaseDbTask

/**
 * A plain class rather than a data class, so equality is by reference; sortPriority and isPrevious
 * are its only mutable fields, and state here is read-only.
 */
class JalratroClientReturnTask(
    override val id: Long,
    override val address: Address,
    override val timeRange: TimeRange,
    override val memos: List<Memo>,
    override val state: TaskDisplayState,
    override val type: TaskType,
    override val completeTime: String,
    override var sortPriority: Int,
    override var isPrevious: Boolean,
    val items: List<JalratroClientReturnItem>,
    val howToGet: String,
    val jalratroName: String
) : BaseDbTask()
