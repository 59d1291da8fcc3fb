/*
 * Assembles a TimeRangeRepository from the time-slot list mapper, a TimeRangeMapper, the tasks
 * API, task storage and the cancellation handler. get resolves each provider and passes the
 * results to create, whose positional call must follow the TimeRangeRepository constructor order.
 */
package tasks.factory

import app.db.tasks.TaskStorage
import app.mapping2.TimeRangeMapper
import app.mapping2.TimeRangeMapperProvider
import app.task.data.TimeRangeRepository
import app.tasks2.CancellationTaskHandler
import dagger.internal.Factory
import javax.inject.Provider
import ru.renlero.flex.tasks.data.TasksApi
import ru.renlero.flex.tasks.data.model.raw.TimeRangeResponseRaw

class TimeSlotListFactory(
    private val mapperToTimeRangeList: Provider<TimeRangeResponseRaw.MapperToTimeSlotList>,
    private val tasksApi: Provider<TasksApi>,
    private val tasksDao: Provider<TaskStorage>,
    private val cancellationTaskHandler: Provider<CancellationTaskHandler>
) : Factory<TimeRangeRepository> {
    /**
     * Not injected: this is the shared TimeRangeMapperProvider.Holder instance, so every factory
     * uses the same mapper provider and the constructor cannot replace it.
     */
    private val timeRangeMapper: Provider<TimeRangeMapper> = TimeRangeMapperProvider.Holder.INSTANCE

    /**
     * Providers are resolved in the listed order, and every call builds a new repository.
     */
    override fun get(): TimeRangeRepository = create(
        mapperToTimeRangeList.get(),
        timeRangeMapper.get(),
        tasksApi.get(),
        tasksDao.get(),
        cancellationTaskHandler.get()
    )

    companion object {
        // Builds the repository directly from ready instances, with no caching between calls.
        fun create(
            mapperToTimeRangeList: TimeRangeResponseRaw.MapperToTimeSlotList,
            timeRangeMapper: TimeRangeMapper,
            tasksApi: TasksApi,
            tasksDao: TaskStorage,
            cancellationTaskHandler: CancellationTaskHandler
        ): TimeRangeRepository =
            TimeRangeRepository(mapperToTimeRangeList, timeRangeMapper, tasksApi, tasksDao, cancellationTaskHandler)
    }
}
