package app.garage

import id.c_2
import id.d_2
import vehicle.LicensePlate

class SaveCarsCompletable(private val repository: GarageRepositoryImpl, private val carsList: List<LicensePlate>) :
    d_2 {

    override fun a(emitter: c_2) {
        // Publishes the list before completing, so observers see it first.
        repository.carsSubject.onNext(carsList)
        emitter.onComplete()
    }

}
