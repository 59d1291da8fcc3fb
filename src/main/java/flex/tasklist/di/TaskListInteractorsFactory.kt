/*
 * Builds the task list interactor, choosing DebugTaskListInteractor or ShiftTaskInteractor from a
 * debug preference flag. Each call resolves every provider and casts its result to the concrete
 * type the constructors take. It then passes the same seven values in the same order to whichever
 * class is chosen. The return type is Any, so whoever calls get() must cast the result.
 */
package flex.tasklist.di

import app.flex.taskrx.FTasksRepositoryContract
import app.flex.taskrx.ShiftTaskInteractor
import app.flex.taskrx.DebugTaskListInteractor
import javax.inject.Provider
import ru.renlero.flex.base.data.sharedpreferences.DebugSharedPreferences

class TaskListInteractorsFactory(
    private val taskListRepository: javax.inject.Provider<FTasksRepositoryContract>,
    private val userPreferencesRepository: TaskListComponent.UserPreferencesProvider,
    private val carInteractor: TaskListComponent.CarInfoRepositoryProvider,
    private val giveoutInteractor: TaskListComponent.OpEventProvider,
    private val valmeZoInteractor: TaskListComponent.NetworkStatusProvider,
    private val checkDistanceUseCase: TaskListComponent.OpDataProvider,
    private val giveoutRepository: TaskListComponent.OpRepositoryProvider,
    private val debugSharedPreferences: javax.inject.Provider<DebugSharedPreferences>
) : Provider<Any> {
    /**
     * Creates a new interactor on every call; nothing is cached here, unlike the repository
     * factory.
     */
    override fun get(): Any {
        val taskRepository = taskListRepository.get()
        // These casts throw ClassCastException before any interactor is built if a provider
        // returns another type.
        val userPreferencesRepository = userPreferencesRepository.get() as app.settings.UserSettingsProvider
        val carInteractor = carInteractor.get() as app.car.repository.PersonalDataRepository
        val giveoutInteractor = giveoutInteractor.get() as app.caltadex.ShiftTaskRepository
        val valmeZoInteractor = valmeZoInteractor.get() as app.valmezo.PlayerControl
        val checkDistanceUseCase = checkDistanceUseCase.get() as app.caltadex.RouteFactory
        val giveoutRepository = giveoutRepository.get() as app.caltadex.ShiftRepository
        val debugSharedPreferences = debugSharedPreferences.get()

        // The flag is read at call time, so changing it affects only interactors created
        // afterwards.
        return if (debugSharedPreferences.debugMockFlag.value) {
            DebugTaskListInteractor(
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
