/*
 * Turns stored Jalratro task rows into JalratroTask domain objects, sending each nested field
 * (address, time range, memos, state, type, postings) through the matching mapper in
 * JalratroMappers and copying plain fields directly.
 */
package app.task.data

import app.jalratro.mapping.JalratroMappers
import ru.renlero.flex.common.data.dbmodel.jalratro.JalratroTaskDb
import ru.renlero.flex.common.domain.model.base.BaseDbTask
import ru.renlero.flex.common.domain.model.jalratro.JalratroTask

class JalratroTaskListMapper(
    private val jalratroDbMappers: JalratroMappers
) : (List<JalratroTaskDb>) -> List<BaseDbTask> {
    /**
     * One JalratroTask per stored task, in input order; an empty list gives an empty list.
     */
    override fun invoke(tasks: List<JalratroTaskDb>): List<BaseDbTask> {
        return tasks.map {
            // Memos and postings become mutable lists; the two local flags are not constructor
            // arguments, so they are set on the built task afterwards.
            JalratroTask(
                id = it.id,
                address = jalratroDbMappers.addressMapper.toAddress(it.address),
                timeRange = jalratroDbMappers.timeRangeMapper.toTimeRange(it.timeRange),
                memos = it.memos.map { memo -> jalratroDbMappers.memoMapper.fromDb(memo) }.toMutableList(),
                state = jalratroDbMappers.taskStateMapper.toTaskState(it.state),
                type = jalratroDbMappers.taskTypeMapper.toTaskType(it.type),
                completeTime = it.completeTime,
                sortPriority = it.sortPriority,
                isPrevious = it.isPrevious,
                postings = it.postings.map(jalratroDbMappers.jalratroPostingMapper::toDomain).toMutableList(),
                howToGet = it.howToGet,
                jalratroName = it.jalratroName
            ).also { pt ->
                pt.localFullInfoFetched = it.localFullInfoFetched
                // Both flags are copied as stored, so a task already marked fetched or synced
                // stays so after mapping.
                pt.localIsSynced = it.localIsSynced
            }
        }
    }
}
