/*
 * Builds a new TaskNotificationRepository on each get call, resolving task storage and then
 * notification channels from their providers.
 */
package tasks.factory

import app.db.tasks.TaskStorage
import app.notify2.NotificationChannels
import app.task.data.TaskNotificationRepository
import dagger.internal.Factory
import javax.inject.Provider

class PushTasksFactory(
    private val tasksDaoProvider: Provider<TaskStorage>,
    private val pushNotificationManagerProvider: Provider<NotificationChannels>
) : Factory<TaskNotificationRepository> {
    override fun get(): TaskNotificationRepository {
        val tasksDao = tasksDaoProvider.get()
        val pushNotificationManager = pushNotificationManagerProvider.get()
        return TaskNotificationRepository(tasksDao, pushNotificationManager)
    }
}
