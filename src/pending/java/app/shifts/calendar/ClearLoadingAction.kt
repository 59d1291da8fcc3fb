package app.shifts.calendar

class ClearLoadingAction(
    private val owner: ShiftsRepositoryImpl
) : od.a_2 {

    /**
     * Clears the planned-shift flag, then recreates the notification channel.
     */
    override fun run() {
        owner.tasksPreferences.hasPlannedShift.value = false

        owner.pushNotificationManager.createChannel()
    }
}
