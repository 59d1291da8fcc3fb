/*
 * Clears the owner's planned-shift flag, then asks its notification manager to create the channel.
 */
package app.shifts.calendar

class ClearAcceptingAction(
    private val owner: CalendarShiftRepository
) : io.reactivex.functions.Action {

    override fun run() {
        owner.tasksPreferences.hasPlannedShift.value = false

        owner.pushNotificationManager.createChannel()
    }
}
