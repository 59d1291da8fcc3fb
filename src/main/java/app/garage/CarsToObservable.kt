package app.garage

import io.reactivex.Maybe
import vehicle.LicensePlate

/**
 * Searches the given snapshot; the callable runs again for each subscription.
 */
class CarsToObservable(
    private val carId: String,
) : (MutableList<LicensePlate>) -> Maybe<LicensePlate> {
    // Emits the car with the given id, or completes empty when there is none
    override fun invoke(carsList: MutableList<LicensePlate>): Maybe<LicensePlate> {
        return Maybe.fromCallable { carsList.firstOrNull { it.combined() == carId } }
    }
}
