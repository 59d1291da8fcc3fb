package app.garage

import vehicle.LicensePlate

class RemoveCarById(
    garage: InMemoryGarageRepository,
    private val carId: String,
) : (List<LicensePlate>) -> List<LicensePlate> {
    override fun invoke(carsList: List<LicensePlate>): List<LicensePlate> {
        val commCars = carsList.toMutableList()
        val expr = CarIdMatcher(carId)

        // Removes every matching entry; with no match the copy comes back unchanged, without
        // error.
        commCars.removeIf(CarPredicateAdapter(expr))

        return commCars
    }
}
