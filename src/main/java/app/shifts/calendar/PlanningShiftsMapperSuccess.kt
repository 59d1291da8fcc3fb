/*
 * Stores the server's availability answer in the planned-shift flag and, only when nothing is
 * available, creates the notification channel; loadCalendar runs it on each response.
 */
package app.shifts.calendar

import ru.renlero.flex.selrera.data.model.PlannedShiftStateResponseRaw

class PlanningShiftsMapperSuccess(
    private val owner: ShiftsRepositoryImpl
) : (PlannedShiftStateResponseRaw) -> Unit {

    override fun invoke(response: PlannedShiftStateResponseRaw) {
        val available = response.available
        owner.tasksPreferences.hasPlannedShift.value = available
        if (!available) {
            owner.pushNotificationManager.createChannel()
        }
    }
}
