/*
 * Finishes a task when a cancellation reason is sent: it requests a default location, turns it
 * into a Completable with LocationToCompletableFunction, sets the task to DONE in the store, then
 * runs DebugTaskStateSetter with this repository. Each step starts only after the previous one
 * completes, and an error at any step ends the chain.
 */
package app.reject.tasks

import app.db.tasks.TaskStore
import io.reactivex.Completable
import ru.renlero.flex.cysavex.domain.repository.CancellationReasonsRepository
import ru.renlero.flex.base.data.sharedpreferences.DebugSharedPreferences
import ru.renlero.flex.common.domain.model.flex.TaskState
import ru.renlero.flex.tracking.location.data.LocationRequester

class TaskCompletionRepository(
    val locationRetriever: LocationRequester,
    val flexDao: TaskStore,
    val debugSharedPreferences: DebugSharedPreferences
) : CancellationReasonsRepository {

    override fun sendCancellationReason(taskId: Long, reason: String): Completable {
        return locationRetriever.requestLocationDefault()
            .flatMapCompletable(LocationToCompletableFunction)
            .andThen(flexDao.updateState(taskId, TaskState.DONE))
            .andThen(Completable.fromAction(DebugTaskStateSetter(this)))
    }
}
