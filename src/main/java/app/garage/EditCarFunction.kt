/*
 * Replaces the car whose combined() equals carId with the new car in a copy of the list. A new car
 * that is already present is rejected first.
 */
package app.garage

import ru.renlero.flex.vehicle.domain.exceptions.CarExsistsException
import vehicle.LicensePlate

class EditCarFunction(private val car: LicensePlate, repository: GarageRepositoryImpl, private val carId: String) : (List<LicensePlate>) -> List<LicensePlate> {

    override fun invoke(carsList: List<LicensePlate>): List<LicensePlate> =
        carsList.checkForDoubling()
            .toMutableList()
            .apply { this[indexOfFirst { it.combined() == carId }] = car }

    private fun List<LicensePlate>.checkForDoubling(): List<LicensePlate> = this
        .apply { if (contains(car)) throw CarExsistsException() }

}
