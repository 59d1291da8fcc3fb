/*
 * Matches a plate when its combined() text exactly equals the stored id.
 */
package app.garage

import vehicle.LicensePlate

class CarIdMatcher(private val carId: String): (LicensePlate) -> Boolean {
    override fun invoke(car: LicensePlate): Boolean {
        return car.combined() == carId
    }
}
