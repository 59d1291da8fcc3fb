package app.flex.tasks

import android.location.Location
import app.exception.SyncException
import ru.renlero.flex.base.domain.model.LatLng
import ru.renlero.flex.common.data.dbmodel.AddressDb
import ru.renlero.flex.common.data.model.FTasksUpdateState
import ru.renlero.flex.flexgiveout.data.model.exception.TaskDoneHttpException
import ru.renlero.flex.tracking.location.domain.model.GetLocationException

/** The courier's location as the hand-over checks it; without a fix, GetLocationException. */
object LocationResultMapper : (Result<Location>) -> io.reactivex.Single<LatLng> {
    override fun invoke(result: Result<Location>): io.reactivex.Single<LatLng> = result.fold(
        onSuccess = { io.reactivex.Single.just(LatLng(it.latitude, it.longitude)) },
        onFailure = { io.reactivex.Single.error(GetLocationException("No location for the hand-over", it)) }
    )
}

/** A task's stored address as a point. */
object AddressToLatLngMapper : (AddressDb) -> LatLng {
    override fun invoke(address: AddressDb) = LatLng(address.latitude, address.longitude)
}

/** A task that needs a posting's photo before it is done fails with SyncException: the door delivery screen takes it on. */
object PostingPhotoErrorMapper : (Throwable) -> io.reactivex.Completable {
    override fun invoke(error: Throwable): io.reactivex.Completable = io.reactivex.Completable.error(
        if (error is TaskDoneHttpException && error.code == TaskDoneHttpException.POSTING_PHOTO_REQUIRED) SyncException() else error
    )
}

object BooleanIdentityLambda : (Boolean) -> Boolean {
    override fun invoke(value: Boolean) = value
}

/** With no finished task left in the store, the task list is fetched again. */
class LocalChangeLambda(private val repository: GiveoutRepository) : (Boolean) -> Unit {
    override fun invoke(noFinishedTasks: Boolean) {
        repository.tasksPreferences.tasksUpdateState.value = FTasksUpdateState.SHOULD_UPDATE_STATE
    }
}
