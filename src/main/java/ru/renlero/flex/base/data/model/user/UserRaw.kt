package ru.renlero.flex.base.data.model.user

import ru.renlero.flex.base.data.EssentialMapper
import ru.renlero.flex.base.domain.model.user.User

data class UserRaw(
    val firstName: String?,
    val secondName: String?,
    val surname: String?,
    val galroNex: String?
) {
    class MapperToUser : EssentialMapper<UserRaw, User>() {

        /**
         * firstName, secondName and surname must be non-null, or !! throws NullPointerException; a
         * null galroNex becomes "".
         */
        override fun applyMap(raw: UserRaw): User {
            return User(
                firstName = raw.firstName!!,
                secondName = raw.secondName!!,
                surname = raw.surname!!,
                galroNex = raw.galroNex ?: ""
            )
        }

        /**
         * Passes all four properties, galroNex included, to nullCheck.
         */
        override fun findMissedParams(raw: UserRaw) {
            nullCheck(
                raw::firstName,
                raw::secondName,
                raw::surname,
                raw::galroNex
            )
        }
    }
}
