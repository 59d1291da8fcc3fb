/*
 * Implements the same ShiftTaskRepository contract as DeliveryToDoorInteractor without any
 * distance check. Arrival first calls saveNote for an unsent image, then completes the task with
 * whatever location the caller passed. attachComment stamps each courier-name emission with the
 * user's name and the current clock time, logs in with the formatted time, and then calls
 * getScanResult. The remaining methods delegate directly to ShiftRepository. As with the
 * interactor, the methods only assemble Completables, Observables and Singles, and all work
 * happens on subscription.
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
import time.ClockService

class DeliveryToDoorService(
    private val giveoutRepository: ShiftRepository,
    private val userPreferencesRepository: UserSettingsProvider,
    private val trueTime: ClockService
) : ShiftTaskRepository {

    override fun updateArrival(
        taskId: Long,
        deliveryToDoorImage: DoorDeliveryImage,
        location: LatLng?,
        checkLocation: Boolean
    ): Completable {
        // Sent images skip saveNote. An error from saveNote stops the chain before the task is
        // completed.
        return if (deliveryToDoorImage.isSent) {
            updateLocation(taskId, location, checkLocation)
        } else {
            giveoutRepository.saveNote(
                taskId,
                deliveryToDoorImage.photoUri
            ).andThen(
                updateLocation(
                    taskId,
                    location,
                    checkLocation
                )
            )
        }
    }

    override fun updateLocation(
        taskId: Long,
        location: LatLng?,
        checkLocation: Boolean
    ): Completable {
        // checkLocation is ignored. The given location, possibly null, always goes straight to
        // completeTask.
        return completeTask(taskId, location)
    }

    override fun attachComment(
        taskId: Long,
        localDeliveryToCaltaDexUri: String
    ): Completable {
        // flatMapCompletable waits for the source to complete and for every login call, so
        // getScanResult never starts while observeCourierName is still emitting.
        return (giveoutRepository.observeCourierName(taskId).map() { courierName ->
                DoorDeliveryImageInfo(
                    courierName = userPreferencesRepository.user.value.nameFormatted(),
                    clientAddress = courierName,
                    fileCreationTime = trueTime.currentDate()
                )
            }).flatMapCompletable() {
            giveoutRepository.login(
                localDeliveryToCaltaDexUri,
                it.fileCreationTime.formatWithLocale("dd-MM-yyyy HH:mm:ss")
            )
        }.andThen(
            giveoutRepository.getScanResult(taskId, localDeliveryToCaltaDexUri)
        )
    }

    /**
     * This is private, unlike in the interactor. getLocationTracker starts only after arriveAt
     * succeeds.
     */
    private fun completeTask(
        taskId: Long,
        location: LatLng?
    ): Completable {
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
        // This passes an empty string instead of a local URI to the same call attachComment ends
        // with.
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
