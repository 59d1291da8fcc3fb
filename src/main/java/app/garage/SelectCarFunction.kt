/*
 * Moves the car whose combined() equals carId to the front of a copy of the list and publishes
 * that car to savedCarSubject.
 */
package app.garage

import ru.renlero.flex.vehicle.domain.exceptions.CarSelectedException
import vehicle.LicensePlate

class SelectCarFunction(private val repository: GarageRepositoryImpl, private val carId: String) : (List<LicensePlate>) -> List<LicensePlate> {

    override fun invoke(carsList: List<LicensePlate>): List<LicensePlate> =
        carsList
            .toMutableList()
            .apply {
                carsList
                    .indexOfFirst { it.combined() == carId }
                    .let {
                        // No match gives index -1, getOrNull returns null, and the copy comes back
                        // unchanged.
                        carsList.getOrNull(it)?.let { car ->
                            repository.savedCarSubject.onNext(car)
                            when (it) {
                                0 -> throw CarSelectedException()
                                -1 -> ""
                                else -> {
                                    // Example: selecting index 2 of [A, B, C] gives [C, A, B].
                                    this.removeAt(it)
                                    this.add(0, car)
                                }
                            }
                        }
                    }
            }


}
