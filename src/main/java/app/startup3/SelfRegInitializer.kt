/*
 * Creates the self-registration component once and stores it in AppHooks.configSource; its config
 * holds the user-id supplier, a stage or production environment chosen by build type, the lazily
 * supplied cookie jar and fixed vacancy filters. Later calls throw
 * AlreadyInitializedConfigException. Finally picks Sentry or Timber as the self-registration
 * logger.
 */
package app.startup3

import android.app.Application
import app.logging2.LoggerConfig
import okhttp3.CookieJar
import ru.renlero.flex.base.data.Initializer
import ru.renlero.flex.base.data.provider.AppInfoProvider
import ru.renlero.flex.selfreg.exceptions.AlreadyInitializedConfigException
import app.config.AppHooks
import app.config.BuildEnvironment
import app.config.SelfRegistrationConfig
import app.di7.SelfRegistrationComponent

class SelfRegInitializer(
    private val application: Application,
    private val galroNexCookieJar: dagger.Lazy<CookieJar>,
    private val getUserId: () -> String,
    private val appInfoProvider: AppInfoProvider
) : Initializer {
  override fun init() {
    // Built before the checks, so galroNexCookieJar.get() runs even when init then throws.
    val config = SelfRegistrationConfig(
        getAccountId = getUserId,
        environment = if (appInfoProvider.isReleaseBuild) BuildEnvironment.PROD else BuildEnvironment.STG,
        cookieJar = galroNexCookieJar.get(),
        vacancyParams = SelfRegistrationConfig.VacancyParams(
            customer = listOf("flex"),
            countryId = listOf(7L),
            vacancy = listOf("courierFlexPark"),
            hireObjectUUID = listOf(""),
            channel = listOf("agents")
        )
    )
    // Double-checked so the component is created only once
    if (AppHooks.configSource != null) {
      throw AlreadyInitializedConfigException()
    }
    synchronized(AppHooks.INSTANCE) {
      if (AppHooks.configSource != null) {
        throw AlreadyInitializedConfigException()
      }
      AppHooks.configSource = SelfRegistrationComponent(application, config)
    }
    // Reached only after the component is stored, so an init that throws leaves the logger type
    // unchanged.
    LoggerConfig.logger = if (appInfoProvider.isReleaseBuild) {
      LoggerConfig.LoggerType.Sentry
    } else {
      LoggerConfig.LoggerType.Timber
    }
  }
}
