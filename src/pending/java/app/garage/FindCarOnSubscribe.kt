package app.garage

import id.l_2
import vd.c_2
import vehicle.LicensePlate

class FindCarOnSubscribe(private val carsList: List<LicensePlate>, private val carId: String) : l_2<LicensePlate> {

    override fun a(em: c_2.a_2<LicensePlate>) {
        // Only the first car whose combined matches is emitted; no match calls em.a().
        carsList
            .firstOrNull { it.combined == carId }
            .let {
                if (it != null) {
                    em.b(it)
                } else {
                    em.a()
                }
            }
    }

}
