package courier

import od.a_2
import ru.renlero.flex.common.domain.model.flex.Shift

/**
 * Stores the courier type locally; callers chain it after the delivery-type request.
 */
class SetCourierTypeTask(val owner: CourierRepository, val courierType: Shift.CourierType) :
    a_2 {

    /**
     * Overwrites the stored courier type with the one given at construction.
     */
    override fun run() {
        owner.ftasksPreferences.courierType.value = courierType
    }
}
