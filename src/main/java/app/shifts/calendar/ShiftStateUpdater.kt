/*
 * Copies the state's available flag into hasPlannedShift and, when the flag is false, creates the
 * notification channel.
 */
package app.shifts.calendar

import ru.renlero.flex.selrera.data.model.PlannedShiftStateResponseRaw

class ShiftStateUpdater(private val repository: CalendarShiftRepository) : (Any?) -> Unit {

    override fun invoke(common_state: Any?) {
        val b = (common_state as PlannedShiftStateResponseRaw).available
        repository.tasksPreferences.hasPlannedShift.value = b
        if (!b) {
            repository.pushNotificationManager.createChannel()
        }
    }
}
