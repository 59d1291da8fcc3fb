package app.task.data

import io.reactivex.functions.Action
import ru.renlero.flex.common.data.dbmodel.delivery.ArrivalTimeRequestDb
import ru.renlero.flex.common.domain.model.TimeRange

/** Once the proposed time range is sent, stores it on the task as waiting for the client's answer. */
class ContextProvider(
    private val repository: TimeRangeRepository,
    private val taskId: Long,
    private val timeRange: TimeRange
) : Action {
    override fun run() {
        repository.tasksDao.updateArrivalTimeRequest(taskId, timeRange.from, timeRange.to, ArrivalTimeRequestDb.Feedback.WAIT)
    }
}
