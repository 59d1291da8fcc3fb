/*
 * An Rx action that, when run, records WAIT feedback on one task's arrival time request, storing
 * the start and end of the given range.
 */
package app.task.data

import io.reactivex.functions.Action
import ru.renlero.flex.common.data.dbmodel.delivery.ArrivalTimeRequestDb
import ru.renlero.flex.common.domain.model.TimeRange

internal class ArrivalWaitAction(val repo: TimeRangeRepository, val taskId: Long, val timeRange: TimeRange) : Action {
    override fun run() {
        repo.tasksDao.updateArrivalTimeRequest(taskId, timeRange.from, timeRange.to, ArrivalTimeRequestDb.Feedback.WAIT)
    }
}
