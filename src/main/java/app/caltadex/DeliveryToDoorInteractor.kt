/*
 * Implements ShiftTaskRepository by chaining ShiftRepository Completables, optionally checking the
 * courier's position first. updateArrival calls saveNote with the photo only when the image is not
 * yet sent, then hands off to updateLocation. With checkLocation set, updateLocation takes the
 * position from getCurrentRoute and passes it, with the allowed distance from settings, to
 * buildRoute; the result decides whether completeTask keeps the coordinates. completeTask always
 * runs arriveAt before getLocationTracker. Nothing is subscribed here, so no repository work
 * starts until the caller subscribes.
 */
package app.caltadex

import app.rx2.formatWithLocale
import app.settings.UserSettingsProvider
import delivery2.DoorDeliveryImage
import delivery2.DoorDeliveryImageInfo
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import ru.renlero.flex.base.domain.model.LatLng
import ru.renlero.flex.common.domain.model.flex.Box
import ru.renlero.flex.tracking.location.domain.model.GetLocationException
import time.ClockService

class DeliveryToDoorInteractor(
    private val checkDistanceUseCase: RouteFactory,
    val giveoutRepository: ShiftRepository,
    private val userPreferencesRepository: UserSettingsProvider,
    private val trueTime: ClockService
) : ShiftTaskRepository {

    override fun updateArrival(
        taskId: Long,
        deliveryToDoorImage: DoorDeliveryImage,
        location: LatLng?,
        checkLocation: Boolean
    ): Completable {
        // An already sent image skips saveNote. Otherwise saveNote must complete before any
        // arrival work starts, and if it fails, nothing else runs.
        return if (deliveryToDoorImage.isSent) {
            updateLocation(taskId, location, checkLocation)
        } else {
            giveoutRepository.saveNote(
                taskId,
                deliveryToDoorImage.photoUri
            ).andThen(
                updateLocation(
                    taskId = taskId,
                    location = location,
                    checkLocation = checkLocation
                )
            )
        }
    }

    override fun updateLocation(
        taskId: Long,
        location: LatLng?,
        checkLocation: Boolean
    ): Completable {
        return if (checkLocation) {
            // This is read once, when the Completable is built rather than when it is subscribed,
            // so a settings change in between is not seen.
            val inexactDistance =
                userPreferencesRepository.config.value.taskCompletionAllowedDistanceInMeters
            (giveoutRepository.getCurrentRoute().flatMapCompletable() { newUserLatLng ->
                    checkDistanceUseCase.buildRoute(taskId, inexactDistance, newUserLatLng as LatLng).flatMapCompletable() { route ->
                        if (route !is Int) {
                            // Only an Int result from buildRoute keeps the coordinates. Any other
                            // result still completes the task, but with a null location.
                            completeTask(taskId, null)
                        } else {
                            completeTask(taskId, newUserLatLng)
                        }
                    }
                }).onErrorResumeNext() {
                // Without a location fix the task is still completed, just without coordinates
                if (it is GetLocationException) {
                    completeTask(taskId, null)
                } else {
                    // Any other error is passed on unchanged, and completeTask is not called.
                    Completable.error(it)
                }
            }
        } else {
            // Without the check, the caller's location is used as given, including null.
            completeTask(taskId, location)
        }
    }

    override fun attachComment(
        taskId: Long,
        localDeliveryToCaltaDexUri: String
    ): Completable {
        // Each emitted value from observeCourierName becomes one info object. The clock is read
        // per emission, so every login call gets its own timestamp.
        return (giveoutRepository.observeCourierName(taskId).map() { courierName ->
                DoorDeliveryImageInfo(
                    courierName = userPreferencesRepository.user.value.nameFormatted(),
                    clientAddress = courierName,
                    fileCreationTime = trueTime.currentDate()
                )
            }).flatMapCompletable() {
            // The timestamp is sent as day-month-year with 24-hour time. getScanResult runs only
            // after observeCourierName completes and every login call has finished.
            giveoutRepository.login(
                localDeliveryToCaltaDexUri,
                it.fileCreationTime.formatWithLocale("dd-MM-yyyy HH:mm:ss")
            )
        }.andThen(
            giveoutRepository.getScanResult(taskId, localDeliveryToCaltaDexUri)
        )
    }

    /**
     * This is public here. An error from arriveAt ends the chain before getLocationTracker.
     */
    fun completeTask(taskId: Long, location: LatLng?): Completable {
        return giveoutRepository.arriveAt(taskId, location).andThen(
            giveoutRepository.getLocationTracker()
        )
    }

    override fun observeTaskStatus(taskId: Long): Observable<DoorDeliveryImage> {
        return giveoutRepository.observeTasks(taskId)
    }

    override fun startTask(taskId: Long): Completable {
        return giveoutRepository.getCourierInfo(taskId)
    }

    override fun resetTask(taskId: Long): Completable {
        // resetTask reuses getScanResult with an empty string in place of a local URI.
        return giveoutRepository.getScanResult(taskId, "")
    }

    override fun finishTask(taskId: Long): Completable {
        return giveoutRepository.startShift(taskId)
    }

    override fun getBoxes(taskId: Long): Single<List<Box>> {
        @Suppress("UNCHECKED_CAST")
        return giveoutRepository.getShiftDetails(taskId) as Single<List<Box>>
    }
}
