package flex.tasklist.di

import app.flex.taskrx.FTasksRepositoryContract
import app.flex.taskrx.ShiftTaskInteractor
import app.flex.taskrx.TaskListInteractor2
import javax.inject.Provider
import ru.renlero.flex.base.data.sharedpreferences.DebugSharedPreferences

/**
 * The result is typed Any, so callers must cast it to the interactor type they expect.
 */
class TaskListInteractorsFactory(
    private val taskListRepository: javax.inject.Provider<FTasksRepositoryContract>,
    private val userPreferencesRepository: TaskListComponent.UserPreferencesProvider,
    private val carInteractor: TaskListComponent.CourierRepositoryProvider,
    private val giveoutInteractor: TaskListComponent.OpEventProvider,
    private val valmeZoInteractor: TaskListComponent.NetworkStatusProvider,
    private val checkDistanceUseCase: TaskListComponent.OpDataProvider,
    private val giveoutRepository: TaskListComponent.OpRepositoryProvider,
    private val debugSharedPreferences: javax.inject.Provider<DebugSharedPreferences>
) : Provider<Any> {
    /**
     * Every dependency is resolved on each call, and each call builds a new interactor.
     */
    override fun get(): Any {
        val taskRepository = taskListRepository.get()
        val userPreferencesRepository = userPreferencesRepository.get()
        val carInteractor = carInteractor.get()
        val giveoutInteractor = giveoutInteractor.get()
        val valmeZoInteractor = valmeZoInteractor.get()
        val checkDistanceUseCase = checkDistanceUseCase.get()
        val giveoutRepository = giveoutRepository.get()
        val debugSharedPreferences = debugSharedPreferences.get()

        // The debug mock flag is read on every call. Both interactors take the same seven
        // dependencies in the same order, so keep the two argument lists aligned.
        return if (debugSharedPreferences.debugMockFlag.value) {
            TaskListInteractor2(
                userPreferencesRepository,
                checkDistanceUseCase,
                giveoutInteractor,
                giveoutRepository,
                taskRepository,
                valmeZoInteractor,
                carInteractor
            )
        } else {
            ShiftTaskInteractor(
                userPreferencesRepository,
                checkDistanceUseCase,
                giveoutInteractor,
                giveoutRepository,
                taskRepository,
                valmeZoInteractor,
                carInteractor,
            )
        }
    }
}
