/*
 * Run after shifts are accepted: clears the planned-shift flag, then creates the notification
 * channel.
 */
package app.shifts.calendar

class ClearLoadingAction(
    private val owner: ShiftsRepositoryImpl
) : io.reactivex.functions.Action {

    override fun run() {
        owner.tasksPreferences.hasPlannedShift.value = false

        owner.pushNotificationManager.createChannel()
    }
}
