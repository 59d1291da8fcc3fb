/*
 * Dagger factory for ServiceNotificationHelper: each get() resolves the notification manager,
 * context and UserConfigManager from their providers and builds a new helper, so any reuse has to
 * come from the providers or the caller.
 */
package app.di6

import android.app.NotificationManager
import android.content.Context
import dagger.internal.Factory as InstanceFactory
import javax.inject.Provider as InstanceProvider
import app.notification.ServiceNotificationHelper
import ru.renlero.flex.base.data.config.UserConfigManager

class NotificationHelperFactory(
    val notificationManager: InstanceProvider<NotificationManager>,
    val appContext: InstanceProvider<Context>,
    val userConfigManager: InstanceProvider<UserConfigManager>
) : InstanceFactory<ServiceNotificationHelper> {

    override fun get(): ServiceNotificationHelper {
        return ServiceNotificationHelper(
            notificationManager.get(),
            appContext.get(),
            userConfigManager.get()
        )
    }
}
