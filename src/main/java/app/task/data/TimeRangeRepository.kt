/*
 * Acts as a remote time range source: it sends a chosen time range for a task to the tasks API and
 * fetches the offered ranges, converting raw responses into domain TimeRange lists. What happens
 * after a successful save is delegated to ContextProvider, and what happens after a failed one is
 * delegated to CancelOnError.
 */
package app.task.data

import java.time.LocalDateTime
import io.reactivex.Completable
import io.reactivex.Single
import app.rx2.formatRfc3339Utc
import app.db.tasks.TaskStorage
import app.tasks2.CancellationTaskHandler
import app.mapping2.TimeRangeMapper
import app.delivery3.TimeRangeRemoteSource
import ru.renlero.flex.common.domain.model.TimeRange
import ru.renlero.flex.tasks.data.TasksApi
import ru.renlero.flex.tasks.data.model.raw.TimeRangeResponseRaw
import ru.renlero.flex.tasks.data.model.request.SendTimeRangeRequest

class TimeRangeRepository(
		val mapperToTimeRangeList: TimeRangeResponseRaw.MapperToTimeSlotList,
		val timeRangeMapper: TimeRangeMapper,
		val tasksApi: TasksApi,
		val tasksDao: TaskStorage,
		val cancellationTaskHandler: CancellationTaskHandler
) : TimeRangeRemoteSource {

  override fun saveTimeRange(taskId: Long, timeRange: TimeRange): Completable {

    // Both ends of the range are formatted as RFC 3339 strings in UTC before sending.
    val request = SendTimeRangeRequest(timeRange.from.formatRfc3339Utc(), timeRange.to.formatRfc3339Utc())

    return tasksApi.sendTimeRange(taskId, request)
            .doOnComplete(ContextProvider(this, taskId, timeRange))
            .onErrorResumeNext(CancelOnError(this, taskId))
  }

  /**
   * Maps the raw response to a time slot list first, then converts that list to domain ranges with
   * TimeRangeListMapper.
   */
  override fun getTimeRanges(taskId: Long) =
    tasksApi.getTimeRanges(taskId)
            .map(mapperToTimeRangeList)
            .map(TimeRangeListMapper(timeRangeMapper))

  override fun getNextAvailableTime(interval: Long): Single<LocalDateTime> {
    return tasksDao.deleteSellerRejectPhotos(interval)
  }

  override fun deleteTimeRanges(taskId: Long): Completable {
    return tasksDao.queryTaskSummary(taskId)
  }
}
