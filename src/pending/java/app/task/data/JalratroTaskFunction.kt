/*
 * Converts a stored TaskEntity into a domain JalratroTask. Scalar fields are copied as they are,
 * while address, time range, memos, state, type and each posting's parts go through the shared
 * JalratroMappers bundle. The two local flags are set on the built object afterwards.
 */
package app.task.data

import app.jalratro.mapping.JalratroMappers
import ru.renlero.flex.common.data.entities.TaskEntity
import ru.renlero.flex.common.domain.model.jalratro.JalratroPosting
import ru.renlero.flex.common.domain.model.jalratro.JalratroTask

/**
 * Implementing the function type lets an instance be passed wherever a (TaskEntity) ->
 * JalratroTask is expected; it keeps no state besides the mappers.
 */
class JalratroTaskFunction(
        private val mappers: JalratroMappers
) : (TaskEntity) -> JalratroTask {

    /**
     * The time range always comes from the entity; no arrival time request can override it here,
     * unlike delivery tasks.
     */
    override fun invoke(task: TaskEntity) =
            JalratroTask(
                    id = task.id,
                    address = mappers.addressMapper.toAddress(task.address),
                    timeRange = mappers.timeRangeMapper.toTimeRange(task.timeRange),
                    memos = task.memos.map(mappers.memoMapper::fromEntity),
                    completeTime = task.completeTime,
                    sortPriority = task.sortPriority,
                    state = mappers.taskStateMapper.toTaskState(task.state),
                    isPrevious = task.isPrevious,
                    type = mappers.taskTypeMapper.toTaskType(task.type),
                    howToGet = task.howToGet,
                    jalratroName = task.jalratroName,
                    jalratroPostings = task.jalratroPostings.map {
                        // Arguments are positional, so their order must match the JalratroPosting
                        // constructor; an empty posting list yields an empty list.
                        JalratroPosting(
                                mappers.jalratroPostingMapper.dimensionsMapper.toDimensions(it.dimensions),
                                it.shortNum,
                                it.barcode,
                                it.id,
                                it.name,
                                mappers.jalratroPostingMapper.postingStateMapper.toDomain(it.state),
                                it.taskId,
                                it.localIsSelected,
                                mappers.jalratroPostingMapper.rejectReasonMapper.toRejectReason(it.localRejectReason)
                        )
                    }
            ).apply {
                // These local flags are not constructor parameters, so they are copied after
                // construction or keep their defaults.
                localFullInfoFetched = task.localFullInfoFetched
                // Because apply returns its receiver, invoke returns the task with both flags
                // already set.
                localIsSynced = task.localIsSynced
            }
}
