package app.garage

import io.reactivex.MaybeOnSubscribe
import io.reactivex.Maybe
import vehicle.LicensePlate

class FindCarOnSubscribe(private val carsList: List<LicensePlate>, private val carId: String) : MaybeOnSubscribe<LicensePlate> {

    override fun subscribe(em: io.reactivex.MaybeEmitter<LicensePlate>) {
        // Only the first car whose combined matches is emitted; no match calls em.onComplete().
        carsList
            .firstOrNull { it.combined() == carId }
            .let {
                if (it != null) {
                    em.onSuccess(it)
                } else {
                    em.onComplete()
                }
            }
    }

}
