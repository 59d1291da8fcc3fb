/*
 * Converts a list of PvzTaskDb rows into domain PvzTasks, one for each row, and keeps the input
 * order. Each nested value, including postings and tare boxes, is mapped element by element
 * through the receiver's sub-mappers. Business hours are optional and pass through only when
 * present, and the two local flags are copied after construction. An empty input gives an empty
 * list.
 */
package app.task.data

import app.tracking.di.PvzTaskEntityMapper
import ru.renlero.flex.common.data.dbmodel.pvz.PvzTaskDb
import ru.renlero.flex.common.domain.model.base.BaseDbTask
import ru.renlero.flex.common.domain.model.pvz.PvzTask

class PvzTaskListMapper(
    private val receiver: PvzTaskEntityMapper
) : (List<PvzTaskDb>) -> List<BaseDbTask> {

    override fun invoke(models: List<PvzTaskDb>): List<BaseDbTask> =
        models.map {
            // Each posting and tare box is mapped on its own, so an empty stored list becomes an
            // empty domain list.
            val task = PvzTask(
                address = receiver.addressMapper.toAddress(it.address),
                timeRange = receiver.timeRangeMapper.toTimeRange(it.timeRange),
                memos = it.memos.map { receiver.memoMapper.fromDb(it) },
                state = receiver.taskStateMapper.toTaskState(it.state),
                type = receiver.taskTypeMapper.toTaskType(it.type),
                id = it.id,
                completeTime = it.completeTime,
                sortPriority = it.sortPriority,
                isPrevious = it.isPrevious,
                postings = it.postings.map { receiver.pvzTaskPostingMapper.toDomain(it) },
                tareBoxes = it.tareBoxes.map { receiver.pvzTaskTareBoxMapper.toDomain(it) },
                howToGet = it.howToGet,
                businessHours = it.businessHours?.let { businessHoursDb ->
                    receiver.businessHoursMapper.toBusinessHours(
                        businessHoursDb
                    )
                },
                phone = it.phone
            )
            // These flags are set after construction; without these lines the task keeps the
            // constructor's values instead of the stored ones.
            task.localFullInfoFetched = it.localFullInfoFetched
            task.localIsSynced = it.localIsSynced

            // The upcast types the mapped list as List of BaseDbTask.
            task as BaseDbTask
        }
}
