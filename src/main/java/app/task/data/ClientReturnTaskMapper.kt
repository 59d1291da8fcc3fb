/*
 * Builds a ClientReturnTask from a stored TaskEntity. Every nested value goes through a sub-mapper
 * held by the receiver, while plain scalars are copied directly. Each return item is built from
 * the receiver's clientReturnItemMapper, which supplies the picture, item-state and reject-reason
 * mappers. The two local flags are copied after construction because they are set as properties
 * rather than passed as constructor arguments.
 */
package app.task.data

import ru.renlero.flex.common.data.entities.TaskEntity
import ru.renlero.flex.common.domain.model.base.BaseDbTask
import ru.renlero.flex.common.domain.model.clientreturn.ClientReturnItem
import ru.renlero.flex.common.domain.model.clientreturn.ClientReturnTask

private class ClientReturnTaskMapper(
    private val receiver: app.clientreturn.mapping.ClientReturnTaskMapper
) : (TaskEntity) -> BaseDbTask {

    override fun invoke(entity: TaskEntity): BaseDbTask {
        val task = ClientReturnTask(
            address = receiver.addressMapper.toAddress(entity.address),
            timeRange = receiver.timeRangeMapper.toTimeRange(entity.timeRange),
            memos = entity.memos.map { receiver.memoMapper.fromEntity(it) },
            items = entity.clientReturnItems.map { item ->
                val itemMapper = receiver.clientReturnItemMapper
                // The arguments are positional, so their order must match the ClientReturnItem
                // constructor; swapping two values of the same type would still compile.
                ClientReturnItem(
                    item.uuid,
                    item.name,
                    item.rezonId,
                    item.itemId,
                    itemMapper.pictureMapper.toPicture(item.picture),
                    item.localIsSelected,
                    item.taskId,
                    item.eans,
                    itemMapper.itemStateMapper.toItemState(item.state),
                    itemMapper.rejectReasonMapper.toRejectReason(item.localRejectReason)
                )
            },
            state = receiver.taskStateMapper.toTaskState(entity.state),
            type = receiver.taskTypeMapper.toTaskType(entity.type),
            id = entity.id,
            recipient = receiver.recipientMapper.toRecipient(entity.recipient),
            completeTime = entity.completeTime,
            sortPriority = entity.sortPriority,
            isTimeReassigned = entity.isTimeReassigned,
            showExpandedHint = entity.showExpandedHint,
            isPrevious = entity.isPrevious,
            description = entity.description
        )
        // These flags are assigned after construction; if they are dropped, the task keeps
        // whatever values the constructor gives it instead of the stored ones.
        task.localFullInfoFetched = entity.localFullInfoFetched
        task.localIsSynced = entity.localIsSynced

        return task
    }
}
