/*
 * Every read and write goes through the TaskStore. The finishing steps are Completables chained
 * with andThen, so each runs only after the one before it completes, and an error stops the rest.
 * The courier's location comes from LocationRequester, and LocationResultMapper turns it into a
 * point or an error.
 */
package app.flex.tasks

import android.content.Context
import android.location.Location
import app.box.mapping.BoxDbMapper
import app.caltadex.ShiftRepository
import app.context.TasksPreferences
import app.db.tasks.TaskStore
import app.support.PhotoTextWatermark
import delivery2.DoorDeliveryImage
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import ru.renlero.flex.base.data.sharedpreferences.DebugSharedPreferences
import ru.renlero.flex.base.domain.model.LatLng
import ru.renlero.flex.common.domain.model.flex.TaskState
import ru.renlero.flex.tracking.location.data.LocationRequester

/**
 * The hand-over repository of the debug mock mode (DebugSharedPreferences.debugMockFlag): the same
 * task store as GiveoutRepository, with no server calls; the photo stays local and finishing sets
 * the mock task state to DONE.
 */
class TaskDeliveryRepository(
    val tasksPreferences: TasksPreferences,
    val locationRetriever: LocationRequester,
    val flexDao: TaskStore,
    val boxMapper: BoxDbMapper,
    val debugPreferences: DebugSharedPreferences,
    val context: Context
) : ShiftRepository {

    /** Makes the door image from the stored comment (the photo path) and the completed flag. */
    class TaskStateCombiner : (Any?, Any?) -> Any? {
        /**
         * Both casts are unchecked: a comment that isn't a String, or a flag that isn't a Boolean,
         * throws ClassCastException.
         */
        override fun invoke(photoUri: Any?, isSent: Any?): Any? = DoorDeliveryImage(photoUri as String, isSent as Boolean)
    }

    /**
     * combineLatest emits nothing until both the comment and the completed flag have emitted;
     * after that, each change of either gives a new image from the latest pair.
     */
    override fun observeTasks(shiftId: Long): Observable<DoorDeliveryImage> =
        Observable.combineLatest(
            flexDao.observeTaskComment(shiftId),
            flexDao.observeIsCompleted(shiftId),
            PhotoStateCombiner(TaskStateCombiner())
        )

    /**
     * The store is emptied only after the state write completes, and the runnable runs only after
     * the delete completes.
     */
    override fun getCourierInfo(shiftId: Long): Completable =
        flexDao.updateState(shiftId, TaskState.DONE)
            .andThen(flexDao.deleteAll())
            .doOnComplete(OpenShiftRunnable(this, 0))

    override fun startShift(shiftId: Long): Completable = flexDao.getTask(shiftId)

    override fun getShiftDetails(shiftId: Long): Single<*> = flexDao.getTaskBoxes(shiftId).map(boxMapper::toBoxes)

    override fun saveNote(shiftId: Long, note: String): Completable = flexDao.setTaskFlag(shiftId, true)

    override fun getCourierShift(shiftId: Long): Single<*> = flexDao.getTaskAddress(shiftId).map { AddressToLatLngMapper(it) }

    override fun observeCourierName(shiftId: Long): Single<String> = flexDao.observeBoxes(shiftId)

    override fun login(login: String, password: String): Completable =
        Completable.fromCallable(PhotoTextWatermark(context, password, login))

    /**
     * A false value is filtered out, so the Completable ends without setting the flag; a true
     * value sets isRouteCalculating before completing.
     */
    override fun getLocationTracker(): Completable =
        flexDao.observeTaskCount().filter { BooleanIdentityLambda(it) }
            .doOnSuccess { tasksPreferences.isRouteCalculating.value = true }
            .ignoreElement()

    /**
     * The distance is in metres, from android.location.Location.distanceTo over two locations
     * built from the points.
     */
    override fun distanceBetween(from: LatLng, to: LatLng): Float =
        Location("").apply { latitude = from.latitude; longitude = from.longitude }
            .distanceTo(Location("").apply { latitude = to.latitude; longitude = to.longitude })

    /**
     * The order is: DONE state (then CompleteTaskRunnable), comment cleared and flag reset, then
     * the store emptied (then OpenShiftRunnable); a failing step skips all later ones.
     */
    override fun arriveAt(taskId: Long, location: LatLng?): Completable =
        flexDao.updateState(taskId, TaskState.DONE)
            .doOnComplete(CompleteTaskRunnable(this, 0))
            .andThen(flexDao.updateComment(taskId, "").andThen(flexDao.setTaskFlag(taskId, false)))
            .andThen(flexDao.deleteAll().doOnComplete(OpenShiftRunnable(this, 0)))

    override fun getCurrentRoute(): Single<*> =
        locationRetriever.requestLocationDefault().flatMap { LocationResultMapper(it) }

    override fun getScanResult(shiftId: Long, scanCode: String): Completable =
        flexDao.observeTaskItems(shiftId).flatMapCompletable { DeletePhotoAndSaveLambda(this, shiftId, scanCode)(it) }
}
