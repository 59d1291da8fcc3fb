/*
 * Holds the mapped domain view of a user payload: user, car, partner and config models, a numeric
 * status, and courier and registration types kept as strings.
 */
package ru.renlero.flex.base.data.model.user

import ru.renlero.flex.base.domain.model.user.CarInfo
import ru.renlero.flex.base.domain.model.user.Config
import ru.renlero.flex.base.domain.model.user.Partner
import ru.renlero.flex.base.domain.model.user.User

data class UserResponse(
    val user: User,
    val carInfo: CarInfo,
    val partner: Partner,
    val config: Config,
    val status: Int,
    val courierType: String,
    val registrationType: String
) {

    companion object {

        /**
         * Returned by MapperToUserResponse when every raw field is null; nested parts use their
         * EMPTY values and status is 0.
         */
        val DEFAULT = UserResponse(
            user = User.EMPTY,
            carInfo = CarInfo.EMPTY,
            partner = Partner.EMPTY,
            config = Config.EMPTY,
            status = 0,
            courierType = User.CourierType.UNUSED.toString(),
            registrationType = User.RegType.UNDEFINED.toString()
        )
    }
}
