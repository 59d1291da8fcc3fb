package app.di.factories

import android.app.NotificationManager
import android.content.Context
import app.settings.UserSettingsProvider
import com.google.gson.internal.i_2
import ru.renlero.flex.base.data.config.UserConfigManagerImpl

class ConfigAndNotificationFactory(
    val provider: me.a_2<*>,
    val id: Int,
) : hd.c_2<Any> {
    // id selects which dependency this factory builds
    override fun get(): Any = when (id) {
        // Id 0 expects a UserSettingsProvider; any other id expects a Context and returns its
        // NotificationManager.
        0 ->
            UserConfigManagerImpl(settingsRepository = provider.get() as UserSettingsProvider)
        else -> {
            val context = provider.get() as Context
            // The cast throws if the service lookup returns null.
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            i_2.f(notificationManager)
            notificationManager
        }
    }
}
