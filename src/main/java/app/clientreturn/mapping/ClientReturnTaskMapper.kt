/*
 * Builds a ClientReturnTask domain object from its stored row. Each nested part (address, time
 * range, memos, items, recipient, state and type) is passed to its own injected mapper. Items go
 * through ClientReturnItemMapper, which in turn uses the picture, item state and reject reason
 * mappers. Two local flags are not constructor arguments, so they are set on the new object after
 * it is constructed.
 */
package app.clientreturn.mapping

import app.mapping2.AddressMapper
import app.mapping2.MemoMapper
import app.mapping2.RecipientMapper
import app.mapping2.TaskStateMapper
import app.mapping2.TaskTypeMapper
import app.mapping2.TimeRangeMapper
import javax.inject.Inject
import ru.renlero.flex.common.data.dbmodel.clientreturn.ClientReturnTaskDb
import ru.renlero.flex.common.domain.model.clientreturn.ClientReturnTask

class ClientReturnTaskMapper @Inject constructor(
    val clientReturnItemMapper: ClientReturnItemMapper,
    val memoMapper: MemoMapper,
    val taskStateMapper: TaskStateMapper,
    val taskTypeMapper: TaskTypeMapper,
    val addressMapper: AddressMapper,
    val recipientMapper: RecipientMapper,
    val timeRangeMapper: TimeRangeMapper
) {

    /**
     * Converts a stored task together with its nested memos and items; list order is kept and
     * empty lists stay empty. completeTime is copied from the row.
     */
    fun map(model: ClientReturnTaskDb) = ClientReturnTask(
        id = model.id,
        address = addressMapper.toAddress(model.address),
        timeRange = timeRangeMapper.toTimeRange(model.timeRange),
        memos = model.memos.map { memoMapper.fromDb(it) },
        items = model.items.map { clientReturnItemMapper.map(it) },
        recipient = recipientMapper.toRecipient(model.recipient),
        description = model.description,
        state = taskStateMapper.toTaskState(model.state),
        isPrevious = model.isPrevious,
        type = taskTypeMapper.toTaskType(model.type),
        completeTime = model.completeTime,
        sortPriority = model.sortPriority,
        isTimeReassigned = model.isTimeReassigned,
        showExpandedHint = model.showExpandedHint
    ).apply {
        // These are assigned in apply after the constructor runs, so they replace any values set
        // during construction; removing these lines would drop both stored flags from the result.
        localIsSynced = model.localIsSynced
        localFullInfoFetched = model.localFullInfoFetched
    }

}
