/*
 * Bank-type task record: it fills the shared task contract from BaseDbTask with bank data, namely
 * a description, an optional list of card postings and a recipient.
 */
package ru.renlero.flex.common.domain.model.bank

import app.task2.TaskDisplayState
import ru.renlero.flex.common.domain.model.Address
import ru.renlero.flex.common.domain.model.Memo
import ru.renlero.flex.common.domain.model.Recipient
import ru.renlero.flex.common.domain.model.TaskType
import ru.renlero.flex.common.domain.model.TimeRange
import ru.renlero.flex.common.domain.model.base.BaseDbTask

data class BankTask(
    override val id: Long,
    override val timeRange: TimeRange,
    override val address: Address,

    override val memos: List<Memo>,

    override val state: TaskDisplayState,
    override val type: TaskType,
    override val completeTime: String,
    override var sortPriority: Int,
    override var isPrevious: Boolean,

    val description: String,
    val postings: List<CardPosting>?,
    val recipient: Recipient

) : BaseDbTask()
