/*
 * Builds a PvzTask domain object from a stored TaskEntity. Scalar fields are copied, while
 * address, time range, memos, state, type and business hours go through the sub-mappers of
 * PvzTaskEntityMapper; postings and tare boxes are rebuilt one by one, their states mapped through
 * the nested posting and tare box mappers.
 */
package app.task.data

import app.tracking.di.PvzTaskEntityMapper
import ru.renlero.flex.common.data.entities.TaskEntity
import ru.renlero.flex.common.domain.model.base.BaseDbTask
import ru.renlero.flex.common.domain.model.pvz.PvzPosting
import ru.renlero.flex.common.domain.model.pvz.PvzTareBox
import ru.renlero.flex.common.domain.model.pvz.PvzTask

class PvzTaskMapFunction(
    private val taskEntityMapper: PvzTaskEntityMapper
) : (TaskEntity) -> BaseDbTask {
    override fun invoke(data: TaskEntity): BaseDbTask {
        val task = PvzTask(
            id = data.id,
            address = taskEntityMapper.addressMapper.toAddress(data.address),
            timeRange = taskEntityMapper.timeRangeMapper.toTimeRange(data.timeRange),
            memos = data.memos.map { taskEntityMapper.memoMapper.fromEntity(it) }.toMutableList(),
            state = taskEntityMapper.taskStateMapper.toTaskState(data.state),
            type = taskEntityMapper.taskTypeMapper.toTaskType(data.type),
            sortPriority = data.sortPriority,
            completeTime = data.completeTime,
            isPrevious = data.isPrevious,
            pvzPostings = data.pvzPostings.map {
                // Each stored posting keeps its id, task id, local selection, reject reason and
                // scan flag; shortNum is carried over as shortNumber.
                PvzPosting(
                    barcode = it.barcode,
                    id = it.id,
                    name = it.name,
                    shortNumber = it.shortNum,
                    state = taskEntityMapper.pvzPostingMapper.pvzPostingStateMapper.toState(it.state),
                    dimensions = taskEntityMapper.pvzPostingMapper.dimensionsMapper.toDimensions(it.dimensions),
                    taskId = it.taskId,
                    localIsSelected = it.localIsSelected,
                    localRejectReason = it.localRejectReason,
                    scanIt = it.scanIt
                )
            },
            pvzTareBoxes = data.pvzTareBox.map {
                // Tare boxes carry their local selection flag too, so choices made before saving
                // survive mapping.
                PvzTareBox(
                    id = it.id,
                    state = taskEntityMapper.pvzTareBoxMapper.pvzTareBoxStateMapper.toState(it.state),
                    barcode = it.barcode,
                    taskId = it.taskId,
                    localIsSelected = it.localIsSelected
                )
            },
            howToGet = data.howToGet,
            businessHours = data.businessHours?.run {
                taskEntityMapper.businessHoursMapper.toBusinessHours(this)
            },
            phone = data.phone
        )
        // Local fetched and synced flags are assigned after construction and copied unchanged.
        task.localFullInfoFetched = data.localFullInfoFetched
        task.localIsSynced = data.localIsSynced
        return task
    }
}
