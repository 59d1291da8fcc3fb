package app.di6

import android.app.NotificationManager
import android.content.Context
import app.notification.ForegroundNotificationManager
import app.notification.ServiceNotificationHelper
import dagger.internal.Factory
import javax.inject.Provider
import ru.renlero.flex.base.data.config.UserConfigManager

/**
 * Builds the tracking service's notification helper from the notification manager, the context and the user
 * config manager; a new helper on each get().
 */
class TrackingNotificationManagerFactory(
    private val notificationManagerProvider: Provider<*>,
    private val contextProvider: Provider<Context>,
    private val userConfigManagerProvider: Provider<*>,
) : Factory<ForegroundNotificationManager> {
    override fun get(): ForegroundNotificationManager = ServiceNotificationHelper(
        notificationManagerProvider.get() as NotificationManager,
        contextProvider.get(),
        userConfigManagerProvider.get() as UserConfigManager,
    )
}
