package app.garage

import vd.c_2
import vehicle.LicensePlate

class FindCarFunction(private val carId: String) : (List<LicensePlate>) -> c_2<LicensePlate> {

    /**
     * Each call searches the list it is given for carId.
     */
    override fun invoke(carsList: List<LicensePlate>): c_2<LicensePlate> =
        c_2(FindCarOnSubscribe(carsList, carId))

}
