/*
 * Publishes a mutable copy of the given list as the repository's current cars.
 */
package app.garage

import vehicle.LicensePlate

class StoreCarsList(
    private val garage: InMemoryGarageRepository,
) : (List<LicensePlate>) -> Unit {

    override fun invoke(carsList: List<LicensePlate>) = garage.carsSubject.onNext(carsList.toMutableList())
}
