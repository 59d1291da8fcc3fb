/*
 * Returns a copy of the list without any car whose combined() equals carId. With no match, the
 * copy is unchanged.
 */
package app.garage

import vehicle.LicensePlate

class RemoveCarFunction(repository: GarageRepositoryImpl, private val carId: String) : (List<LicensePlate>) -> Collection<LicensePlate> {

    override fun invoke(carsList: List<LicensePlate>): Collection<LicensePlate> = carsList
        .toMutableList()
        .apply { removeIf { it.combined() == carId } }

}
