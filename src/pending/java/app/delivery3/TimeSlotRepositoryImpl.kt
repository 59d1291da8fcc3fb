package app.delivery3

import id.b_2
import id.x_2
import java.time.LocalDateTime
import ru.renlero.flex.common.domain.model.TimeRange

/**
 * Every method passes its arguments straight to the remote source; nothing is cached, filtered or
 * changed here.
 */
class TimeSlotRepositoryImpl(
    private val repository: TimeRangeRemoteSource
) : TimeRangeRepository {

    override fun getTimeRanges(taskId: Long): x_2<List<TimeRange>> =
        repository.getTimeRanges(taskId)

    override fun getNextAvailableTime(taskId: Long): x_2<LocalDateTime> =
        repository.getNextAvailableTime(taskId)

    override fun saveTimeRange(taskId: Long, timeRange: TimeRange): b_2 =
        repository.saveTimeRange(taskId, timeRange)

    override fun deleteTimeRanges(taskId: Long): b_2 =
        repository.deleteTimeRanges(taskId)

}
