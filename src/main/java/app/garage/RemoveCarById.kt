/*
 * Returns a copy of the list without any plate whose combined() equals the id; an unknown id
 * yields an equal copy.
 */
package app.garage

import vehicle.LicensePlate

class RemoveCarById(
    garage: InMemoryGarageRepository,
    private val carId: String,
) : (List<LicensePlate>) -> List<LicensePlate> {
    override fun invoke(carsList: List<LicensePlate>): List<LicensePlate> {
        val remainingCars = carsList.toMutableList()
        val carIdMatcher = CarIdMatcher(carId)

        remainingCars.removeIf(CarPredicateAdapter(carIdMatcher))

        return remainingCars
    }
}
