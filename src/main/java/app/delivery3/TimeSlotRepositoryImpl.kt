/*
 * Implements TimeRangeRepository by forwarding every call unchanged to a TimeRangeRemoteSource. A
 * task's time ranges and next available time are read, saved and deleted remotely, and the same
 * Single and Completable results come back.
 */
package app.delivery3

import io.reactivex.Completable
import io.reactivex.Single
import java.time.LocalDateTime
import ru.renlero.flex.common.domain.model.TimeRange

class TimeSlotRepositoryImpl(
    private val repository: TimeRangeRemoteSource
) : TimeRangeRepository {

    override fun getTimeRanges(taskId: Long): Single<List<TimeRange>> =
        repository.getTimeRanges(taskId)

    override fun getNextAvailableTime(taskId: Long): Single<LocalDateTime> =
        repository.getNextAvailableTime(taskId)

    override fun saveTimeRange(taskId: Long, timeRange: TimeRange): Completable =
        repository.saveTimeRange(taskId, timeRange)

    override fun deleteTimeRanges(taskId: Long): Completable =
        repository.deleteTimeRanges(taskId)

}
