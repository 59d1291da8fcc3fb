/*
 * Ignores its argument and returns the repository's carsSubject, with consecutive equal lists
 * filtered out.
 */
package app.garage

import io.reactivex.Observable
import vehicle.LicensePlate

class DistinctCarsList(
    private val garage: InMemoryGarageRepository,
) : (List<LicensePlate>) -> Observable<List<LicensePlate>> {

    override fun invoke(carsList: List<LicensePlate>) =
        garage.carsSubject.distinctUntilChanged()
}
