/*
 * Starts the draft reminder timer 15 minutes out when any tasks are given; an empty list cancels
 * pending reminders instead.
 */
package app.di.worker

import ru.renlero.flex.common.data.dbmodel.flex.TaskDb

class TaskIdsHandler(val manager: DraftNotificationManager) : (List<TaskDb>) -> Unit {
    override fun invoke(tasks: List<TaskDb>) {
        val taskIds = tasks.map { it.id }

        if (taskIds.isNotEmpty()) {
            manager.scheduleNotification(15, taskIds)
        } else {
            manager.syncDisposables.clear()
        }
    }
}
