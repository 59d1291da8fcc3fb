package courier

import od.a_2
import ru.renlero.flex.common.domain.model.flex.Shift

class SetDebugCourierTypeTask(
        val owner: DebugCourierRepository,
        val courierType: Shift.CourierType
) : a_2 {

    /**
     * Writes both stores so DebugCourierRepository.getCourierType returns the type just set.
     */
    override fun run() {
        owner.ftasksPreferences.courierType.value = courierType
        // Stores the raw value, read back through Shift.CourierType.get.
        owner.debugSharedPreferences.debugMockCourierType.value = courierType.value
    }
}
