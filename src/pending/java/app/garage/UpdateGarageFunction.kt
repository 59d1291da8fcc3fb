/*
 * Sends a car list, mapped by the repository's responseMapper, to garageApi.updateGarage. Only
 * after that completes does it store the same list through SaveCarsCompletable.
 */
package app.garage

import io.reactivex.CompletableSource
import vehicle.LicensePlate

class UpdateGarageFunction(private val repository: GarageRepositoryImpl) : (List<LicensePlate>) -> CompletableSource {

    override fun invoke(carsList: List<LicensePlate>): CompletableSource =
        repository
            .garageApi
            .updateGarage(repository.responseMapper.map((carsList)))
            .andThen(SaveCarsCompletable(repository, carsList))

}
