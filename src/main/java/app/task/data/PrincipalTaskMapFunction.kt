/*
 * Converts a stored TaskEntity into a PrincipalTask, passing address, time range, memos, type,
 * state and recipient through the matching PrincipalMapper sub-mappers and copying the remaining
 * fields unchanged.
 */
package app.task.data

import app.principal.PrincipalMapper
import ru.renlero.flex.common.data.entities.TaskEntity
import ru.renlero.flex.common.domain.model.base.BaseDbTask
import ru.renlero.flex.common.domain.model.principal.PrincipalTask

class PrincipalTaskMapFunction(
    private val taskEntityMapper: PrincipalMapper
) : (TaskEntity) -> BaseDbTask {
    override fun invoke(data: TaskEntity): BaseDbTask {
        val task = PrincipalTask(
            id = data.id,
            address = taskEntityMapper.addressMapper.toAddress(data.address),
            timeRange = taskEntityMapper.timeRangeMapper.toTimeRange(data.timeRange),
            memos = data.memos.map { taskEntityMapper.memoMapper.fromEntity(it) }.toMutableList(),
            type = taskEntityMapper.taskTypeMapper.toTaskType(data.type),
            completeTime = data.completeTime,
            sortPriority = data.sortPriority,
            state = taskEntityMapper.taskStateMapper.toTaskState(data.state),
            isPrevious = data.isPrevious,
            description = data.description,
            recipient = taskEntityMapper.recipientMapper.toRecipient(data.recipient)
        )
        // The local fetched and synced flags are set after construction, not passed in, and are
        // copied as stored so mapping never resets them.
        task.localFullInfoFetched = data.localFullInfoFetched
        task.localIsSynced = data.localIsSynced
        return task
    }
}
