/*
 * Gives a Maybe that emits the first car matching carId, or completes empty.
 */
package app.garage

import io.reactivex.Maybe
import vehicle.LicensePlate

class FindCarFunction(private val carId: String) : (List<LicensePlate>) -> Maybe<LicensePlate> {

    override fun invoke(carsList: List<LicensePlate>): Maybe<LicensePlate> =
        Maybe.create(FindCarOnSubscribe(carsList, carId))

}
