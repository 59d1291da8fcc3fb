/*
 * Returns a new list with the given plate prepended, after enforcing the five-plate limit and
 * rejecting a plate that is already in the list.
 */
package app.garage

import ru.renlero.flex.vehicle.domain.exceptions.CarExsistsException
import ru.renlero.flex.vehicle.domain.exceptions.CarLimitException
import vehicle.LicensePlate

class AddCarToList(
    private val car: LicensePlate,
    garage: InMemoryGarageRepository,
) : (List<LicensePlate>) -> List<LicensePlate> {
    override fun invoke(carsList: List<LicensePlate>): List<LicensePlate> {
        // At most five cars fit into the garage
        if (carsList.size >= 5) throw CarLimitException()
        // contains compares whole plates by equality, not by the combined() id used in lookups
        // elsewhere.
        if (carsList.contains(car)) throw CarExsistsException()

        val commCars = carsList.toMutableList()
        commCars.add(0, car)

        return commCars
    }
}
