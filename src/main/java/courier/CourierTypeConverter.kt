/*
 * Translates the user-settings courier type into the shift model's type: UNUSED becomes UNDEFINED,
 * PEDESTRIAN becomes FOOT and AUTO stays AUTO.
 */
package courier

import ru.renlero.flex.base.domain.model.user.User
import ru.renlero.flex.common.domain.model.flex.Shift

object CourierTypeConverter : Function1<Any?, Shift.CourierType> {

    override fun invoke(value: Any?): Shift.CourierType {
        return when (value as User.CourierType) {
            User.CourierType.UNUSED -> Shift.CourierType.UNDEFINED
            User.CourierType.PEDESTRIAN -> Shift.CourierType.FOOT
            User.CourierType.AUTO -> Shift.CourierType.AUTO
        }
    }

}
