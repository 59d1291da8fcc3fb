package app.garage

import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe
import vehicle.LicensePlate

// Publishes the list and completes at once
class UpdateCarsCompletable(
    private val garage: InMemoryGarageRepository,
    private val carsList: List<LicensePlate>,
) : CompletableOnSubscribe {

    /**
     * Publishes the given list itself, not a copy, then completes synchronously.
     */
    override fun subscribe(emitter: CompletableEmitter) {
        garage.carsSubject.onNext(carsList)
        emitter.onComplete()
    }
}
