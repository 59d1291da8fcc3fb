package app.garage

import id.CompletableEmitter
import id.CompletableOnSubscribe
import vehicle.LicensePlate

// Publishes the list and completes at once
class SetCarsOnSubscribe(
    private val garage: InMemoryGarageRepository,
    private val carsList: MutableList<LicensePlate>,
) : CompletableOnSubscribe {

    /**
     * Publishes the given list itself, not a copy, then completes synchronously.
     */
    override fun subscribe(emitter: CompletableEmitter) {
        garage.carsSubject.onNext(carsList)
        emitter.onComplete()
    }
}
