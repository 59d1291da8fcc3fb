/*
 * Builds a new OfferPushProcessor on every get() from the task repository and notification
 * channels providers. It resolves both providers at call time and passes them in constructor
 * order: repository first, then channels.
 */
package flex.tasklist.di

import app.flex.taskrx.FTasksRepositoryContract
import app.notify2.NotificationChannels
import javax.inject.Provider
import push.offer.OfferPushProcessor

class TasksNotificationControllerFactory(
    private val tasksNotificationRepository: javax.inject.Provider<FTasksRepositoryContract>,
    private val pushNotificationManager: javax.inject.Provider<NotificationChannels>
) :
    Provider<OfferPushProcessor> {
    override fun get(): OfferPushProcessor {
        val tasksNotificationRepository = tasksNotificationRepository.get()
        val pushNotificationManager = pushNotificationManager.get()

        return OfferPushProcessor(
            tasksNotificationRepository,
            pushNotificationManager
        )
    }
}
