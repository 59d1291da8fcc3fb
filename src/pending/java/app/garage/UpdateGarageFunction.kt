package app.garage

import id.d_2
import vehicle.LicensePlate

class UpdateGarageFunction(private val repository: GarageRepositoryImpl) : (List<LicensePlate>) -> d_2 {

    /**
     * Sends the mapped list to garageApi, paired with SaveCarsCompletable storing the unmapped
     * carsList.
     */
    override fun invoke(carsList: List<LicensePlate>): d_2 =
        repository
            .garageApi
            .updateGarage(repository.responseMapper.map((carsList)))
            .d(SaveCarsCompletable(repository, carsList))

}
