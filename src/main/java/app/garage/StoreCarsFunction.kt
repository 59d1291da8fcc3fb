/*
 * Pushes a copy of the given list into the repository's carsSubject as its new value.
 */
package app.garage

import vehicle.LicensePlate

class StoreCarsFunction(private val repository: GarageRepositoryImpl) : (List<LicensePlate>) -> Unit {

    override fun invoke(list: List<LicensePlate>) = repository.carsSubject.onNext(list.toMutableList())

}
