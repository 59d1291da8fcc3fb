package app.garage

import io.reactivex.Single
import io.reactivex.CompletableSource
import td.CompletableFromSingle
import vehicle.LicensePlate
import java.util.concurrent.TimeUnit

class SetCarsOnSubscribe(private val repository: GarageRepository) : (List<LicensePlate>) -> CompletableSource {

    /**
     * Returns a completable that hands carsList to UpdateCarsCompletable for this repository.
     */
    override fun invoke(carsList: List<LicensePlate>): CompletableSource =
        CompletableFromSingle(Single.just(1).d(1L, TimeUnit.SECONDS))
            .d(UpdateCarsCompletable(repository, carsList))

}
