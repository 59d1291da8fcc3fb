package rxfunctions

import io.reactivex.functions.BiFunction
import ru.renlero.flex.base.domain.model.user.CarInfo
import vehicle.LicensePlate

/**
 * The car chosen in the garage; while none is chosen, the car that the courier's profile
 * (`carInfo`) names, if any.
 */
class SelectedCarCombiner : BiFunction<LicensePlate, CarInfo, LicensePlate> {
    override fun apply(selected: LicensePlate, carInfo: CarInfo): LicensePlate =
        if (selected == LicensePlate.EMPTY && carInfo != CarInfo.EMPTY) {
            LicensePlate(carInfo.number, carInfo.model)
        } else {
            selected
        }
}
