/*
 * Converts a raw car model and number, either of which may be null, into a domain CarInfo.
 */
package ru.renlero.flex.base.data.model.user

import ru.renlero.flex.base.domain.model.user.CarInfo

data class CarInfoRaw(
    val model: String?,
    val number: String?
) {
    class MapperToCarInfo {

        /**
         * A null model or number becomes an empty string.
         */
        fun mapToCarInfo(raw: CarInfoRaw): CarInfo {
            return CarInfo(
                raw.model ?: "",
                raw.number ?: ""
            )
        }
    }
}
