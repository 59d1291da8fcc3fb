/*
 * Ignores its input list and returns the repository's carsSubject, with consecutive equal lists
 * emitted only once.
 */
package app.garage

import io.reactivex.Observable
import vehicle.LicensePlate

class CarsDistinctFunction(private val repository: GarageRepositoryImpl) : (List<LicensePlate>) -> Observable<List<LicensePlate>> {

    override fun invoke(it: List<LicensePlate>): Observable<List<LicensePlate>> = repository.carsSubject
        .distinctUntilChanged()

}
