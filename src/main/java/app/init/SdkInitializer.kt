/*
 * Builds the sign-in module's AuthConfig from the app's build info, then stores the module in
 * AppModules and initialises it.
 */
package app.init

import android.app.Application
import app.auth.AppModules
import app.auth.Environment
import app.auth.di.AuthModule
import config.AuthConfig
import ru.renlero.flex.base.data.Initializer
import ru.renlero.flex.base.data.model.host.Host
import ru.renlero.flex.base.data.provider.AppInfoProvider

/**
 * Starts the sign-in module: builds its module against the sign-in service (the [Host.HOST_URL_PROPERTY]
 * setting when given, else the environment's API) and initialises it.
 */
class SdkInitializer(
    private val application: Application,
    private val appInfoProvider: AppInfoProvider
) : Initializer {

    override fun init() {
        // Release builds take PRODUCTION and RELEASE, any other build takes STAGE for both; for
        // example, a non-release build with the host property unset uses Environment.STAGE's
        // apiUrl as its endpoint.
        val environment = if (appInfoProvider.isReleaseBuild) Environment.PRODUCTION else Environment.STAGE
        val config = AuthConfig(
            environment = if (appInfoProvider.isReleaseBuild) AuthConfig.Environment.RELEASE else AuthConfig.Environment.STAGE,
            appSource = AuthConfig.AppSource(appInfoProvider.applicationId),
            endpoint = AuthConfig.Endpoint(System.getProperty(Host.HOST_URL_PROPERTY) ?: environment.apiUrl),
            clientId = CLIENT_ID,
            appVersion = appInfoProvider.versionName,
        )
        val module = AuthModule(application, config, null)
        AppModules.config = module
        AppModules.initialize(module)
    }

    private companion object {
        const val CLIENT_ID = "flex"
    }
}
