/*
 * Builds one of two dependencies from a single untyped provider, chosen by id: id 0 wraps the
 * provider's settings object in a UserConfigManagerImpl, and any other id reads a Context from the
 * provider and returns its NotificationManager system service.
 */
package app.di.factories

import android.app.NotificationManager
import android.content.Context
import app.settings.UserSettingsProvider
import dagger.internal.Preconditions
import ru.renlero.flex.base.data.config.UserConfigManagerImpl

class ConfigAndNotificationFactory(
    val provider: javax.inject.Provider<*>,
    val id: Int,
) : dagger.internal.Factory<Any> {
    // id selects which dependency this factory builds
    override fun get(): Any = when (id) {
        // The provider's element type is unchecked, so each branch casts it; a provider of the
        // wrong type fails here with ClassCastException.
        0 ->
            UserConfigManagerImpl(userPreferencesRepository = provider.get() as UserSettingsProvider)
        else -> {
            val context = provider.get() as Context
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            Preconditions.checkNotNullFromProvides(notificationManager)
            notificationManager
        }
    }
}
