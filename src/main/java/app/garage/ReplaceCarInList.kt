/*
 * In a copy of the list, swaps the plate whose combined() equals carRefId for the new plate at the
 * same index. It first rejects a new plate that is already present.
 */
package app.garage

import ru.renlero.flex.vehicle.domain.exceptions.CarExsistsException
import vehicle.LicensePlate

class ReplaceCarInList(
    private val car: LicensePlate,
    garage: InMemoryGarageRepository,
    private val carRefId: String,
) : (List<LicensePlate>) -> List<LicensePlate> {
    override fun invoke(carsList: List<LicensePlate>): List<LicensePlate> {
        if (carsList.contains(car)) throw CarExsistsException()
        val commCars = carsList.toMutableList()
        val carIndex = commCars.indexOfFirst { it.combined() == carRefId }
        commCars[carIndex] = car

        return commCars
    }
}
