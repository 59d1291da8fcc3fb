/*
 * Holds one Jalratro task as a BaseDbTask, taking every shared task field from the constructor and
 * adding its postings, a how-to-get text and the Jalratro name.
 */
package ru.renlero.flex.common.domain.model.jalratro

import app.task2.TaskDisplayState
import ru.renlero.flex.common.domain.model.Address
import ru.renlero.flex.common.domain.model.Memo
import ru.renlero.flex.common.domain.model.TaskType
import ru.renlero.flex.common.domain.model.TimeRange
import ru.renlero.flex.common.domain.model.base.BaseDbTask

/**
 * sortPriority and isPrevious are var, so they can change after construction while the other
 * fields stay fixed.
 */
class JalratroTask(
    override val id: Long,
    override val address: Address,
    override val timeRange: TimeRange,
    override val memos: List<Memo>,
    override val state: TaskDisplayState,
    override val type: TaskType,
    override val completeTime: String,
    override var sortPriority: Int,
    override var isPrevious: Boolean,

    val postings: List<JalratroPosting>,
    val howToGet: String,
    val jalratroName: String
) : BaseDbTask()
