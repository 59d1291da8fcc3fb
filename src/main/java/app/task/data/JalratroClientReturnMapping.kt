/*
 * Rebuilds a Jalratro client return task from a stored TaskEntity. The address, time range, memos,
 * state, type and each item's picture pass through the mappers exposed by
 * JalratroClientReturnTaskMapper, and everything else is copied directly. Items are rebuilt one
 * per item entity, in order. The constructor does not take the local sync flags, so they are
 * applied to the finished task afterwards.
 */
package app.task.data

import ru.renlero.flex.common.data.entities.TaskEntity
import ru.renlero.flex.common.domain.model.base.BaseDbTask
import ru.renlero.flex.common.domain.model.jalratro.clientreturn.JalratroClientReturnItem
import ru.renlero.flex.common.domain.model.jalratro.clientreturn.JalratroClientReturnTask
import app.data.mapper.JalratroClientReturnTaskMapper

/**
 * Builds a JalratroClientReturnTask from a stored entity. The stored time range is used as is,
 * with no arrival-request override.
 */
class JalratroClientReturnMapping(private val receiver: JalratroClientReturnTaskMapper) : Function1<TaskEntity, BaseDbTask> {
    override fun invoke(entity: TaskEntity): BaseDbTask {
        val addressMapper = receiver.addressMapper
        val addressDb = entity.address
        val address = addressMapper.toAddress(addressDb)
        val timeRangeMapper = receiver.timeRangeMapper
        val timeRangeDb = entity.timeRange
        val timeRange = timeRangeMapper.toTimeRange(timeRangeDb)
        val id = entity.id
        val completeTime = entity.completeTime
        val memoEntities = entity.memos
        val memoMapper = receiver.memoMapper
        val memos = memoEntities.map { memoMapper.fromEntity(it) }
        val itemEntities = entity.jalratroClientReturnItems
        // Each item entity yields one item, so an empty item list gives a task with no items.
        val items = itemEntities.map { itemEntity ->
            val jalratroItemMapper = receiver.jalratroItemMapper
            val uuid = itemEntity.uuid
            val rezonId = itemEntity.rezonId
            val itemId = itemEntity.itemId
            val name = itemEntity.name
            // Arguments are positional and follow a different order from the one the locals are
            // read in: name moves ahead of rezonId and itemId. The sixth argument is the literal
            // true for every item built here.
            val item = JalratroClientReturnItem(
                    uuid,
                    name,
                    rezonId,
                    itemId,
                    jalratroItemMapper.pictureMapper.toPicture(itemEntity.picture),
                    true,
                    itemEntity.taskId,
                    itemEntity.eans,
                    itemEntity.dataMatrix)
            item
        }
        val sortPriority = entity.sortPriority
        val taskStateMapper = receiver.taskStateMapper
        val stateDb = entity.state
        val state = taskStateMapper.toTaskState(stateDb)
        val previous = entity.isPrevious
        val taskTypeMapper = receiver.taskTypeMapper
        val typeDb = entity.type
        val type = taskTypeMapper.toTaskType(typeDb)
        val howToGet = entity.howToGet
        val jalratroName = entity.jalratroName


        // The order here is positional: address comes before timeRange, and items sit between
        // previous and howToGet. Keep it matched to the JalratroClientReturnTask constructor when
        // adding fields.
        val task = JalratroClientReturnTask(
                id,
                address,
                timeRange,
                memos,
                state,
                type,
                completeTime,
                sortPriority,
                previous,
                items,
                howToGet,
                jalratroName)

        task.localFullInfoFetched = entity.localFullInfoFetched

        task.localIsSynced = entity.localIsSynced
        return task
    }
}
