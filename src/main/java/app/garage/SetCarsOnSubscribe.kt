/*
 * Turns a finished car list into a Completable that waits one second and then runs
 * UpdateCarsCompletable with the repository and that list.
 */
package app.garage

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.CompletableSource
import vehicle.LicensePlate
import java.util.concurrent.TimeUnit

class SetCarsOnSubscribe(private val repository: GarageRepository) : (List<LicensePlate>) -> CompletableSource {

    override fun invoke(carsList: List<LicensePlate>): CompletableSource =
        Single.just(1).delay(1L, TimeUnit.SECONDS).ignoreElement()
            .andThen(Completable.create(UpdateCarsCompletable(repository, carsList)))

}
