/*
 * Implements ShiftRepository by combining the giveout network API, the local TaskStore, location
 * requests and task preferences. Photo flows send a local image to the server, store the returned
 * URL as the task's comment, set the task flag and then remove the local file. Completion flows
 * first send a state or problem event to the server. Only after that do they mark the task DONE
 * locally, clear the store with deleteAll and set isRouteCalculating to true. Read methods pass
 * store results through BoxDbMapper or small mapper objects.
 */
package app.flex.tasks

import android.content.Context
import android.location.Location
import app.box.mapping.BoxDbMapper
import app.context.TasksPreferences
import app.db.tasks.TaskStore
import app.caltadex.ShiftRepository
import app.support.encodeImageAsync
import app.support.PhotoTextWatermark
import delivery2.DoorDeliveryImage
import java.io.File
import ru.renlero.flex.base.domain.model.LatLng
import io.reactivex.Completable
import ru.renlero.flex.common.domain.model.flex.TaskState
import ru.renlero.flex.flexgiveout.data.GiveoutApi
import ru.renlero.flex.flexgiveout.data.model.PhotoDeliveryToDoorRaw
import ru.renlero.flex.flexgiveout.data.model.request.DeliveryToDoorImageSendRequest
import ru.renlero.flex.flexgiveout.data.model.request.DoneRequest
import ru.renlero.flex.tracking.location.data.LocationRequester

/**
 * SendTaskProblemLambda and UpdatePhotoLambda read giveoutApi and flexDao from this instance, so
 * these properties must stay accessible to them.
 */
class GiveoutRepository(
    val giveoutApi: GiveoutApi,
    val tasksPreferences: TasksPreferences,
    val locationRetriever: LocationRequester,
    val flexDao: TaskStore,
    val boxMapper: BoxDbMapper,
    val context: Context
) : ShiftRepository {

    /**
     * Each emission of the task's items goes to UpdatePhotoLambda, which deletes the previously
     * stored photo file and then records localDeliveryToCaltaDexUri for this task.
     */
    override fun getScanResult(taskId: Long, localDeliveryToCaltaDexUri: String): io.reactivex.Completable {
        val updatePhoto = UpdatePhotoLambda(this, taskId, localDeliveryToCaltaDexUri)
        // A failing comment update for any emission ends the returned Completable with that error.
        return flexDao.observeTaskItems(taskId).flatMapCompletable() { updatePhoto(it) }
    }

    override fun getShiftDetails(taskId: Long): io.reactivex.Single<*> {
        // The emitted value is whatever boxMapper.toBoxes builds from the stored boxes, typed as
        // Single<*>, so callers must cast it.
        return flexDao.getTaskBoxes(taskId).map(boxMapper::toBoxes)
    }

    override fun observeCourierName(taskId: Long): io.reactivex.Single<String> =
        flexDao.observeBoxes(taskId)

    override fun observeTasks(taskId: Long): io.reactivex.Observable<DoorDeliveryImage> {
        // combineLatest emits nothing until both the comment and the completion streams have
        // emitted once. After that it emits a new DoorDeliveryImage whenever either stream
        // changes, pairing the latest photo URI with the latest sent value.
        return io.reactivex.Observable.combineLatest(
            flexDao.observeTaskComment(taskId),
            flexDao.observeIsCompleted(taskId),
            io.reactivex.functions.BiFunction { photoUri: String, isSent: Boolean -> DoorDeliveryImage(photoUri, isSent) }
        )
    }

    override fun getCourierInfo(taskId: Long): io.reactivex.Completable {
        val reportProblem = SendTaskProblemLambda(this, taskId)
        // A failed location request still sends the event, because SendTaskProblemLambda sends a
        // null position in that case.
        val problemSent = locationRetriever.requestLocationDefault().flatMapCompletable() { reportProblem(it) }
        // The task is saved as DONE and the store is cleared only after the problem event
        // completes. If sending fails, no local state changes and isRouteCalculating is not set.
        return problemSent
            .andThen(flexDao.updateState(taskId, TaskState.DONE))
            .andThen(flexDao.deleteAll())
            .doOnComplete { tasksPreferences.isRouteCalculating.value = true }
    }

    override fun distanceBetween(userLatLng: LatLng, taskLatLng: LatLng): Float {
        // Both points go through the toLocation extension, so the result is Location.distanceTo's
        // distance in meters.
        return userLatLng.toLocation().distanceTo(taskLatLng.toLocation())
    }

    override fun saveNote(taskId: Long, localDeliveryToCaltaDexUri: String): io.reactivex.Completable {
        // A missing file does not throw here. It yields an IllegalStateException passed to
        // io.reactivex.Completable.error.
        return if (File(localDeliveryToCaltaDexUri).exists()) {
            // The encoded image string is posted together with taskId, and the
            // PhotoDeliveryToDoorRaw response carries the uploaded photo URL.
            val imageSent = encodeImageAsync(localDeliveryToCaltaDexUri).flatMap() { imageBase64: String ->
                giveoutApi.deliveryToDoorImageSend(DeliveryToDoorImageSendRequest(taskId, imageBase64))
            }
            // A null photoUrl is stored as an empty string. The flag is set to true only after the
            // comment update succeeds.
            imageSent.flatMapCompletable() { response: PhotoDeliveryToDoorRaw ->
                flexDao.updateComment(taskId, response.photoUrl.orEmpty())
                    .andThen(flexDao.setTaskFlag(taskId, true))
                    // the local photo is removed once it has been uploaded
                    .doOnComplete { File(localDeliveryToCaltaDexUri).takeIf { it.exists() && it.canRead() }?.delete() }
            }
        } else {
            io.reactivex.Completable.error(IllegalStateException("File not exists"))
        }
    }

    override fun startShift(taskId: Long): io.reactivex.Completable = flexDao.getTask(taskId)

    override fun getCurrentRoute(): io.reactivex.Single<*> =
        locationRetriever.requestLocationDefault().observeOn(io.reactivex.schedulers.Schedulers.io()).flatMap() { LocationResultMapper(it) }

    override fun getCourierShift(taskId: Long): io.reactivex.Single<*> {
        // Each stored address goes through AddressToLatLngMapper, and its result is emitted
        // untyped as Single<*>.
        return flexDao.getTaskAddress(taskId).map() { AddressToLatLngMapper(it) }
    }

    override fun arriveAt(taskId: Long, latLng: LatLng?): io.reactivex.Completable {
        // A null latLng does not fail the call; it sends null latitude and longitude in the
        // DoneRequest.
        val location = latLng?.toLocation()
        val doneRequest = DoneRequest(
            state = "DONE",
            latitude = location?.latitude,
            longitude = location?.longitude
        )
        // Any network error is handed to PostingPhotoErrorMapper, and that mapper's Completable
        // decides whether the chain continues. TaskDoneLatLngLogger runs when either the server
        // call or the resumed Completable completes.
        val taskDone = giveoutApi.done(taskId, doneRequest).onErrorResumeNext() { PostingPhotoErrorMapper(it) }
            .doOnComplete(TaskDoneLatLngLogger(latLng))
            .andThen(flexDao.updateState(taskId, TaskState.DONE))
        // After DONE is saved, the comment is reset to an empty string and the flag to false. Then
        // deleteAll clears the store, and only then is isRouteCalculating set to true. A failure
        // at any step skips the remaining steps.
        return taskDone
            .andThen(flexDao.updateComment(taskId, "").andThen(flexDao.setTaskFlag(taskId, false)))
            .andThen(flexDao.deleteAll().doOnComplete { tasksPreferences.isRouteCalculating.value = true })
    }

    fun LatLng.toLocation(): Location {
        // Only latitude and longitude are copied. The other Location fields keep their defaults,
        // and distanceTo needs only the coordinates.
        return Location("").let {
            it.latitude = this.latitude
            it.longitude = this.longitude
            it
        }
    }

    override fun getLocationTracker(): io.reactivex.Completable {
        // filter yields a Maybe that stays empty when BooleanIdentityLambda rejects the count.
        val filteredCount = flexDao.observeTaskCount().filter() { BooleanIdentityLambda(it) }
        val changeLocal = LocalChangeLambda(this)
        val changed = filteredCount.map() { changeLocal(it) }
        // LocalChangeLambda runs only for an accepted count. ignoreElement discards its result, so
        // the Completable completes whether or not the count passed.
        return changed.ignoreElement()
    }

    override fun login(photoUri: String, text: String): io.reactivex.Completable {
        // PhotoTextWatermark runs with the context, text and photo path each time the Completable
        // is subscribed. Its return value is discarded, and any exception it throws becomes the
        // Completable's error.
        return Completable.fromCallable(PhotoTextWatermark(context, text, photoUri))
    }
}
