/*
 * Provides the task repository as one shared instance kept in SharedStorage. On the first call it
 * builds FTasksRepository when the debug mock flag is on, which takes the debug preferences and no
 * TaskListApi. Otherwise it builds FlexTaskRepository, which uses the TaskListApi. Later calls
 * return the stored instance whatever the flag says by then. Every provider is still resolved on
 * each call, even when the stored repository is reused and those values go unused.
 */
package flex.tasklist.di

import app.context.TasksPreferences
import app.db.tasks.TaskStore
import app.flex.taskrx.FTasksRepositoryContract
import app.scheduling.SchedulersComponent
import app.task.mapper.TaskMapper
import app.tasks.FTasksRepository
import app.tasks.FlexTaskRepository
import dagger.internal.Preconditions
import javax.inject.Provider
import ru.renlero.flex.base.data.sharedpreferences.DebugSharedPreferences_Factory
import ru.renlero.flex.flextasklist.TaskListApi
import ru.renlero.flex.flextasklist.data.model.raw.ClosedTasksResponse
import ru.renlero.flex.flextasklist.data.model.raw.TasksResponseRaw
import ru.renlero.flex.tracking.location.data.LocationRequester

class TaskListRepositoryFactory(
    private val taskListApi: javax.inject.Provider<TaskListApi>,
    private val flexDao: javax.inject.Provider<TaskStore>,
    private val tasksPreferences: javax.inject.Provider<TasksPreferences>,
    private val mapperToTaskResponse: javax.inject.Provider<TasksResponseRaw.MapperToTaskResponse>,
    private val mapperToClosedTask: javax.inject.Provider<ClosedTasksResponse.MapperToClosedTask>,
    private val taskMapper: javax.inject.Provider<TaskMapper>,
    private val locationRetriever: javax.inject.Provider<LocationRequester>,
    private val schedulersFactory: javax.inject.Provider<SchedulersComponent>,
    private val debugSharedPreferences: DebugSharedPreferences_Factory
) : Provider<FTasksRepositoryContract> {
    override fun get(): FTasksRepositoryContract {
        // All dependencies are resolved before the cache check, so each call pays for creating
        // them.
        val taskListApi = taskListApi.get()
        val flexDao = flexDao.get()
        val tasksPreferences = tasksPreferences.get()
        val mapperToTaskResponse = mapperToTaskResponse.get()
        val mapperToClosedTask = mapperToClosedTask.get()
        val taskMapper = taskMapper.get()
        val locationRetriever = locationRetriever.get()
        val schedulersFactory = schedulersFactory.get()
        // The factory's get() yields the preferences whose debugMockFlag chooses the
        // implementation below.
        val debugSharedPreferences = debugSharedPreferences.get()

        // The repository is created on the first request and reused afterwards
        val repositoryInitialized = try {
            // A null value is turned into the same exception an unset property raises, so one
            // catch treats both as not yet created.
            SharedStorage.repository ?: throw UninitializedPropertyAccessException("repository")
            true
        } catch (e: UninitializedPropertyAccessException) {
            false
        }

        if (!repositoryInitialized) {
            SharedStorage.repository =
                if (debugSharedPreferences.debugMockFlag.value) {
                    FTasksRepository(
                        schedulersFactory,
                        flexDao,
                        tasksPreferences,
                        mapperToTaskResponse,
                        mapperToClosedTask,
                        taskMapper,
                        locationRetriever,
                        debugSharedPreferences,
                    )
                } else {
                    FlexTaskRepository(
                        schedulersFactory,
                        taskListApi,
                        flexDao,
                        tasksPreferences,
                        mapperToTaskResponse,
                        mapperToClosedTask,
                        taskMapper,
                        locationRetriever,
                    )
                }
        }

        // The value is read back from shared storage, so every caller of this factory receives the
        // same instance.
        val repository = SharedStorage.repository
        // Fails with an error if the stored repository is somehow null, instead of returning null
        // to the injector.
        Preconditions.checkNotNullFromProvides(repository)
        return repository
    }
}
