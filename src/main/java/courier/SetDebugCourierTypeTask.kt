/*
 * When run, stores the courier type in the task preferences and its raw value in the debug mock
 * preference that DebugCourierRepository reads.
 */
package courier

import io.reactivex.functions.Action
import ru.renlero.flex.common.domain.model.flex.Shift

class SetDebugCourierTypeTask(
        val owner: DebugCourierRepository,
        val courierType: Shift.CourierType
) : Action {

    override fun run() {
        owner.ftasksPreferences.courierType.value = courierType
        owner.debugSharedPreferences.debugMockCourierType.value = courierType.value
    }
}
