/*
 * Turns stored bank task rows into BankTask domain objects one by one. Each nested field (time
 * range, address, memos, state, type, recipient) goes to the matching mapper held by
 * GiveoutMappers, and plain fields are copied unchanged. The constructor does not take the local
 * sync flags, so they are copied onto each task after it is built.
 */
package app.task.data

import ru.renlero.flex.common.data.dbmodel.bank.BankTaskDb
import ru.renlero.flex.common.domain.model.bank.BankTask
import ru.renlero.flex.common.domain.model.bank.CardPosting
import ru.renlero.flex.common.domain.model.base.BaseDbTask
import app.di8.GiveoutMappers

class BankTaskListMapping(private val receiver: GiveoutMappers) : Function1<List<BankTaskDb>, List<BaseDbTask>> {
    override fun invoke(bank_tasks: List<BankTaskDb>): List<BaseDbTask> {
        // Produces exactly one BankTask per row, in input order. An empty list yields an empty
        // list, and no row is ever dropped.
        val listOfNotNull = bank_tasks.map { bank_task ->
            val taskId = bank_task.id
            val timeRange = receiver.timeRangeMapper.toTimeRange(bank_task.timeRange)
            val address = receiver.addressMapper.toAddress(bank_task.address)
            val memos = bank_task.memos.map { receiver.memoMapper.fromDb(it) }
            val completeTime = bank_task.completeTime
            val state = receiver.taskStateMapper.toTaskState(bank_task.state)
            val taskType = receiver.taskTypeMapper.toTaskType(bank_task.type)
            val sortPriority = bank_task.sortPriority
            val isPrevious = bank_task.isPrevious
            val description = bank_task.description

            val cardPostingsDb = bank_task.postings
            // A null postings list stays null rather than becoming an empty list.
            val postings = cardPostingsDb?.map { CardPosting(it.id, it.name, it.barcode) }
            val recipient = receiver.recipientMapper.toRecipient(bank_task.recipient)
            val task = BankTask(taskId, timeRange, address, memos, state, taskType,
                    completeTime, sortPriority, isPrevious,
                    description, postings, recipient)

            task.localFullInfoFetched = bank_task.localFullInfoFetched

            task.localIsSynced = bank_task.localIsSynced

            task
        }
        return listOfNotNull
    }
}
