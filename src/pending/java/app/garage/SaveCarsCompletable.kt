/*
 * On each subscription, publishes a fixed car list to the repository's carsSubject and then
 * completes.
 */
package app.garage

import io.reactivex.CompletableEmitter
import io.reactivex.CompletableSource
import vehicle.LicensePlate

class SaveCarsCompletable(private val repository: GarageRepositoryImpl, private val carsList: List<LicensePlate>) :
    CompletableSource {

    override fun subscribe(emitter: CompletableEmitter) {
        repository.carsSubject.onNext(carsList)
        emitter.onComplete()
    }

}
