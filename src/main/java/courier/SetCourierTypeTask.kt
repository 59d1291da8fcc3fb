/*
 * RxJava Action that writes a fixed courier type into its owner's task preferences each time it
 * runs.
 */
package courier

import io.reactivex.functions.Action
import ru.renlero.flex.common.domain.model.flex.Shift

class SetCourierTypeTask(val owner: CourierRepository, val courierType: Shift.CourierType) :
    Action {

    override fun run() {
        owner.ftasksPreferences.courierType.value = courierType
    }
}
