/*
 * Holds a car's brand and number as nullable raw fields and maps them to and from LicensePlate.
 * MapperToCar dereferences both with !!, so findMissedParams passes both to nullCheck.
 */
package ru.renlero.flex.vehicle.data.api.model

import ru.renlero.flex.base.data.EssentialMapper
import vehicle.LicensePlate

/**
 * Информация, описывающая автомобиль
 */
data class CarRaw(
    val brand: String?,
    val number: String?
) {

    /**
     * Преобразует [CarRaw] в [LicensePlate]
     */
    class MapperToCar : EssentialMapper<CarRaw, LicensePlate>() {
        override fun applyMap(raw: CarRaw): LicensePlate {
            return LicensePlate(
                number = raw.number!!,
                brand = raw.brand!!
            )
        }

        override fun findMissedParams(raw: CarRaw) {
            nullCheck(
                raw::brand,
                raw::number
            )
        }
    }

    /**
     * Преобразует [LicensePlate] в [CarRaw]
     */
    class MapperToCarRaw {
        /**
         * Arguments are positional, brand then number, which matches CarRaw's constructor order.
         */
        fun map(car: LicensePlate) = CarRaw(car.brand, car.number)
    }
}
