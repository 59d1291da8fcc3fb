/*
 * Builds a bank domain task from a stored task entity. Plain fields are copied directly, while the
 * time range, address, memos, state, type and recipient are converted through the matching mappers
 * from the injected set.
 */
package app.task.data

import app.di8.GiveoutMappers
import ru.renlero.flex.common.data.entities.TaskEntity
import ru.renlero.flex.common.domain.model.bank.BankTask
import ru.renlero.flex.common.domain.model.bank.CardPosting

class BankTaskMapper(val mapper: GiveoutMappers) : (TaskEntity) -> BankTask {
    override fun invoke(entity: TaskEntity): BankTask {
        // Card postings are rebuilt one-to-one, keeping id, name and barcode, and memos keep their
        // order.
        return BankTask(
                id = entity.id,
                timeRange = mapper.timeRangeMapper.toTimeRange(entity.timeRange),
                address = mapper.addressMapper.toAddress(entity.address),
                memos = entity.memos.map(mapper.memoMapper::fromEntity),
                state = mapper.taskStateMapper.toTaskState(db = entity.state),
                type = mapper.taskTypeMapper.toTaskType(entity.type),
                completeTime = entity.completeTime,
                sortPriority = entity.sortPriority,
                isPrevious = entity.isPrevious,
                description = entity.description,
                bankCardPostings = entity.bankCardPostings.map { CardPosting(it.id, it.name, it.barcode) },
                recipient = mapper.recipientMapper.toRecipient(entity.recipient)
        ).apply {
            // The local fetch and sync flags are set after construction, so the domain task
            // carries the entity's local state.
            localFullInfoFetched = entity.localFullInfoFetched
            localIsSynced = entity.localIsSynced
        }
    }
}
