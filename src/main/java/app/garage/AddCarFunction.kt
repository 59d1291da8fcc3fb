/*
 * Adds one car to the front of a car list and rejects the addition when the list already holds
 * five or more cars or already contains an equal car.
 */
package app.garage

import ru.renlero.flex.vehicle.domain.exceptions.CarExsistsException
import ru.renlero.flex.vehicle.domain.exceptions.CarLimitException
import vehicle.LicensePlate

class AddCarFunction(private val car: LicensePlate, repository: GarageRepositoryImpl) : (List<LicensePlate>) -> List<LicensePlate> {

    /**
     * The limit check runs before the duplicate check, so a full list that also holds the car
     * fails with CarLimitException. The input list is copied, not changed.
     */
    override fun invoke(carsList: List<LicensePlate>): List<LicensePlate> =
            carsList.checkForExceeding()
                    .checkForDoubling()
                    .toMutableList()
                    .apply { add(0, car) }

    /**
     * Example: four cars pass, and the result holds five. Adding to that five-car list throws.
     */
    private fun List<LicensePlate>.checkForExceeding(): List<LicensePlate> = this
            .apply { if (size >= 5) throw CarLimitException() }

    private fun List<LicensePlate>.checkForDoubling(): List<LicensePlate> = this
            .apply { if (contains(car)) throw CarExsistsException() }

}
