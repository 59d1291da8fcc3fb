/*
 * Creates a LoggingInitializer from the user settings provider and the AppInfoProvider, building a
 * new initializer on each get() call.
 */
package app.di12

import app.settings.UserSettingsProvider
import app.startup3.LoggingInitializer
import dagger.internal.Factory
import javax.inject.Provider
import ru.renlero.flex.base.data.provider.AppInfoProvider

class UserPreferencesFactory(
    val module: InitializerModule,
    userPreferencesRepositoryProvider: Provider<UserSettingsProvider>,
    appInfoProvider: Provider<AppInfoProvider>,
) : Factory<LoggingInitializer> {

    val userPreferencesRepositoryProvider: Provider<UserSettingsProvider> = userPreferencesRepositoryProvider

    val appInfoProvider: Provider<AppInfoProvider> = appInfoProvider

    /**
     * Both providers are resolved in argument order on each call, so each LoggingInitializer gets
     * whatever those providers return at that moment.
     */
    override fun get(): LoggingInitializer {
        return LoggingInitializer(
            userPreferencesRepositoryProvider.get(),
            appInfoProvider.get()
        )
    }
}
