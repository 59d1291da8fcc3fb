/*
 * Starts Sentry for Android with an Android logger and an options configurator; the configurator
 * reads this class's application and app info, so both are public properties.
 */
package app.startup3

import android.app.Application
import io.sentry.android.core.AndroidLogger
import io.sentry.android.core.SentryAndroid
import ru.renlero.flex.base.data.Initializer
import ru.renlero.flex.base.data.provider.AppInfoProvider

class SentryInitializer(
    val application: Application,
    val appInfoProvider: AppInfoProvider
) : Initializer {
  override fun init() {
    val configurator = SentryOptionsConfigurator(this)
    val logger = AndroidLogger()
    SentryAndroid.init(application, logger, configurator)
  }
}
