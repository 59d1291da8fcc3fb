/*
 * Sets up Timber logging: a debug tree only when the app info asks for debug logs, and a
 * Sentry-backed tree that uses the user settings in every case.
 */
package app.startup3

import app.logging.SentryLogTree
import ru.renlero.flex.base.data.Initializer
import ru.renlero.flex.base.data.provider.AppInfoProvider
import app.settings.UserSettingsProvider
import timber.log.Timber

class LoggingInitializer(
    private val userPreferencesRepository: UserSettingsProvider,
    private val appInfoProvider: AppInfoProvider
) : Initializer {
  override fun init() {
    if (appInfoProvider.useDebugLogs) {
      Timber.plant(Timber.DebugTree())
    }
    Timber.plant(SentryLogTree(userPreferencesRepository))
  }
}
