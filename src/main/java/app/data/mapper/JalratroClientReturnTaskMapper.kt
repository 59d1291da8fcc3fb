/*
 * Converts a stored client-return task record into its domain task. Address, time range, memos,
 * state, type and item pictures go through injected mappers, and the remaining fields are copied
 * directly. Each stored item becomes a domain item marked as selected. Two local flags are set
 * after construction rather than through the constructor.
 */
package app.data.mapper

import app.mapping2.AddressMapper
import app.mapping2.MemoMapper
import app.mapping2.TaskStateMapper
import app.mapping2.TaskTypeMapper
import app.mapping2.TimeRangeMapper
import ru.renlero.flex.common.data.dbmodel.jalratro.clientreturn.JalratroClientReturnTaskDb
import ru.renlero.flex.common.domain.model.jalratro.clientreturn.JalratroClientReturnItem
import ru.renlero.flex.common.domain.model.jalratro.clientreturn.JalratroClientReturnTask

/**
 * jalratroItemMapper is used only for picture conversion through its pictureMapper.
 */
class JalratroClientReturnTaskMapper(
    val jalratroItemMapper: PictureMapperHolder,
    val memoMapper: MemoMapper,
    val taskStateMapper: TaskStateMapper,
    val taskTypeMapper: TaskTypeMapper,
    val addressMapper: AddressMapper,
    val timeRangeMapper: TimeRangeMapper
) {

    /**
     * Builds a new domain object on each call; items and memos keep the order of the stored lists,
     * and an empty stored list gives an empty list.
     */
    fun mapTask(model: JalratroClientReturnTaskDb): JalratroClientReturnTask {
        // Every item gets localIsSelected = true, so a freshly mapped task starts with all its
        // items selected; pictures are converted through the pictureMapper held by
        // jalratroItemMapper.
        val task = JalratroClientReturnTask(
            id = model.id,
            address = addressMapper.toAddress(model.address),
            timeRange = timeRangeMapper.toTimeRange(model.timeRange),
            items = model.items.map { itemDb ->
                JalratroClientReturnItem(
                    uuid = itemDb.uuid,
                    name = itemDb.name,
                    rezonId = itemDb.rezonId,
                    itemId = itemDb.itemId,
                    picture = jalratroItemMapper.pictureMapper.toPicture(itemDb.picture),
                    localIsSelected = true,
                    taskId = itemDb.taskId,
                    eans = itemDb.eans,
                    dataMatrix = itemDb.dataMatrix
                )
            },
            memos = model.memos.map { memoDb -> memoMapper.fromDb(memoDb) },
            state = taskStateMapper.toTaskState(model.state),
            type = taskTypeMapper.toTaskType(model.type),
            completeTime = model.completeTime,
            sortPriority = model.sortPriority,
            isPrevious = model.isPrevious,
            howToGet = model.howToGet,
            jalratroName = model.jalratroName
        )
        // These two flags are assigned outside the constructor call, so removing these lines would
        // leave whatever values the domain class sets by itself.
        task.localFullInfoFetched = model.localFullInfoFetched
        task.localIsSynced = model.localIsSynced
        return task
    }
}
