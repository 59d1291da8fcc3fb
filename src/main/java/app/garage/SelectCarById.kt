/*
 * Moves the plate whose combined() equals carId to the front of a copy of the list, and publishes
 * that plate as the selection.
 */
package app.garage

import ru.renlero.flex.vehicle.domain.exceptions.CarSelectedException
import vehicle.LicensePlate

class SelectCarById(
    private val garage: InMemoryGarageRepository,
    private val carId: String,
) : (List<LicensePlate>) -> List<LicensePlate> {
    override fun invoke(carsList: List<LicensePlate>): List<LicensePlate> {
        val commCars = carsList.toMutableList()
        val carIndex = commCars.indexOfFirst { it.combined() == carId }
        // An unknown id returns an unchanged copy and publishes nothing.
        if (carIndex == -1) return commCars
        val selectedCar = carsList[carIndex]

        // The plate is published before the position check. Re-selecting the first plate therefore
        // still emits it, and only then is CarSelectedException thrown.
        garage.savedCarSubject.onNext(selectedCar)

        // The selected car is kept at the head of the list
        when (carIndex) {
            0 -> throw CarSelectedException()
            else -> {
                if (carIndex != -1) {
                    commCars.removeAt(carIndex)
                    commCars.add(0, selectedCar)
                }
            }
        }

        return commCars
    }
}
