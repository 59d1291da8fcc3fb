/*
 * Picks which cancellation repository to build from a debug flag. When the flag in
 * DebugSharedPreferences is set, it returns a TaskCompletionRepository that takes no API.
 * Otherwise it returns a CancelProblemRepositoryImpl backed by CancellationReasonsApi. The result
 * is typed Any, so callers must cast it.
 */
package app.di4

import app.db.tasks.TaskStore
import app.reject.tasks.CancelProblemRepositoryImpl
import app.reject.tasks.TaskCompletionRepository
import dagger.internal.Factory
import javax.inject.Provider
import ru.renlero.flex.base.data.sharedpreferences.DebugSharedPreferences
import ru.renlero.flex.cysavex.data.CancellationReasonsApi
import ru.renlero.flex.tracking.location.data.LocationRequester

class CancellationSourceFactory(
    private val cancellationReasonsApi: Provider<CancellationReasonsApi>,
    private val locationRetriever: Provider<LocationRequester>,
    private val sourceProvider: Provider<TaskStore>,
    private val debugSharedPreferences: Provider<DebugSharedPreferences>
) : Factory<Any> {

    /**
     * All four providers are resolved on every call, even the API that the debug branch ignores.
     */
    override fun get(): Any {
        val cancellationReasonsApi = cancellationReasonsApi.get()
        val locationRetriever = locationRetriever.get()
        val tasksDao = sourceProvider.get()
        val debugMock = debugSharedPreferences.get()

        // The flag is read at call time, so successive calls may return different classes.
        return if (debugMock.debugMockFlag.value) {
            TaskCompletionRepository(
                locationRetriever = locationRetriever,
                flexDao = tasksDao,
                debugSharedPreferences = debugMock
            )
        } else {
            CancelProblemRepositoryImpl(
                api = cancellationReasonsApi,
                locationRetriever = locationRetriever,
                flexDao = tasksDao
            )
        }
    }
}
