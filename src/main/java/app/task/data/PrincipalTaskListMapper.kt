/*
 * Converts a list of PrincipalTaskDb rows into domain PrincipalTasks, one for each row, and keeps
 * the input order. Address, time range, memos, recipient, state and type are converted by the
 * PrincipalMapper's sub-mappers, and scalars are copied directly. An empty input gives an empty
 * list.
 */
package app.task.data

import app.principal.PrincipalMapper
import ru.renlero.flex.common.data.dbmodel.principal.PrincipalTaskDb
import ru.renlero.flex.common.domain.model.base.BaseDbTask
import ru.renlero.flex.common.domain.model.principal.PrincipalTask

class PrincipalTaskListMapper(
    private val receiver: PrincipalMapper
) : (List<PrincipalTaskDb>) -> List<BaseDbTask> {

    override fun invoke(models: List<PrincipalTaskDb>): List<BaseDbTask> {
        return models.map {
            // Inside the memos lambda the inner it is the memo, which shadows the outer row.
            val task = PrincipalTask(
                address = receiver.addressMapper.toAddress(it.address),
                timeRange = receiver.timeRangeMapper.toTimeRange(it.timeRange),
                memos = it.memos.map { receiver.memoMapper.fromDb(it) },
                recipient = receiver.recipientMapper.toRecipient(it.recipient),
                state = receiver.taskStateMapper.toTaskState(it.state),
                type = receiver.taskTypeMapper.toTaskType(it.type),
                id = it.id,
                completeTime = it.completeTime,
                sortPriority = it.sortPriority,
                isPrevious = it.isPrevious,
                description = it.description
            )
            // The local flags are set after construction, so they are copied separately from the
            // stored row.
            task.localFullInfoFetched = it.localFullInfoFetched
            task.localIsSynced = it.localIsSynced

            // The upcast makes the result typed as List of BaseDbTask.
            task as BaseDbTask
        }
    }
}
