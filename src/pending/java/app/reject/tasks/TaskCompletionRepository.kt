package app.reject.tasks

import app.db.tasks.FlexDao
import io.reactivex.Completable
import cysavex.TaskCompletion
import ru.renlero.flex.base.data.sharedpreferences.DebugSharedPreferences
import ru.renlero.flex.common.domain.model.flex.TaskState
import ru.renlero.flex.tracking.location.data.LocationRequester

class TaskCompletionRepository(
    val locationRetriever: LocationRequester,
    val flexDao: FlexDao,
    val debugSharedPreferences: DebugSharedPreferences
) : TaskCompletion {

    /**
     * Order matters. The state becomes DONE only after the latest location was fetched and turned
     * into a Completable without error. The debug setter runs only after the state update
     * succeeds.
     */
    override fun completeTask(taskId: Long, reasonId: String): Completable {
        return locationRetriever.getLatestLocation()
            .flatMapCompletable(LocationToCompletableFunction)
            .andThen(flexDao.updateState(taskId, TaskState.DONE))
            .andThen(Completable.fromAction(DebugTaskStateSetter(this)))
    }
}
