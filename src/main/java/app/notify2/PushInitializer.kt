/*
 * Builds the push SDK configuration from build and device information, starts the SDK and
 * publishes the instance in PushHolder. Release builds use the production base URL and
 * environment. Other builds use staging, with either the stage URL or a custom URL taken from a
 * system property. The channel described to the SDK mirrors the one from NotificationChannels and
 * has a fixed fallback when that returns null. init must run before anything reads
 * PushHolder.ozonPush, PushSessionAdapter included.
 */
package app.notify2

import android.app.Application
import app.factory.ResourceStrings
import okhttp3.CookieJar as AccountCookieJar
import pushstate.PushHolder
import ru.renlero.flex.R
import ru.renlero.flex.base.data.Initializer
import ru.renlero.flex.base.data.MobileInfoProvider
import ru.renlero.flex.base.data.provider.AppInfoProvider
import ru.renlero.flex.base.data.model.host.Host
import ru.renlero.push.sdk.OzonPush
import ru.renlero.push.sdk.PushProcessor
import ru.renlero.push.sdk.ResumedPushOpenHandler
import ru.renlero.push.sdk.configuration.EnvironmentType
import ru.renlero.push.sdk.configuration.NetworkClientConfiguration
import ru.renlero.push.sdk.configuration.NotificationChannelModel
import ru.renlero.push.sdk.configuration.NotificationImportance
import ru.renlero.push.sdk.configuration.PushConfiguration

class PushInitializer(
    private val application: Application,
    private val appInfoProvider: AppInfoProvider,
    private val mobileInfoProvider: MobileInfoProvider,
    private val pushNotificationManager: NotificationChannels,
    private val pushProcessors: dagger.Lazy<Set<@JvmSuppressWildcards PushProcessor>>,
    private val galroNexCookieJar: dagger.Lazy<@JvmSuppressWildcards AccountCookieJar>,
    private val stringProvider: ResourceStrings
) : Initializer {

    override fun init() {
        // Destructuring one Triple per branch keeps base URL, environment and user-agent value
        // tied to the same build type.
        val (baseUrl, environmentType, appCode) = if (appInfoProvider.isReleaseBuild) {
            Triple(
                NetworkClientConfiguration.BaseUrl.Production,
                EnvironmentType.PRODUCTION,
                "YOUR_PROD_APP_CLIENT_ID"
            )
        } else {
            // A non-null Host.HOST_URL_PROPERTY system property overrides the stage URL and is
            // wrapped as BaseUrl.Custom with that exact string.
            Triple(
                System.getProperty(Host.HOST_URL_PROPERTY)?.let { NetworkClientConfiguration.BaseUrl.Custom(it) } ?: NetworkClientConfiguration.BaseUrl.Stage,
                EnvironmentType.STAGING,
                "YOUR_DEV_APP_CLIENT_ID"
            )
        }
        val configuration = PushConfiguration(
            appCode = "FX",
            appName = appInfoProvider.buildType,
            iconResId = R.drawable.ic_notification,
            deviceId = mobileInfoProvider.mobileInfo.deviceId,
            notificationChannels = listOf(
                pushNotificationManager.getChannel()?.let { channel ->
                    NotificationChannelModel(
                        id = channel.id,
                        name = channel.name.toString(),
                        importance = NotificationImportance.IMPORTANCE_HIGH,
                        description = channel.description
                    )
                } ?: NotificationChannelModel(
                    id = "ozon.important.channel",
                    name = stringProvider.getString(R.string.default_channel_name),
                    importance = NotificationImportance.IMPORTANCE_HIGH
                )
            ),
            environmentType = environmentType,
            ruStorePushConfiguration = PushConfiguration.RuStorePushConfiguration.Disabled,
            debuggable = false,
            networkClientConfiguration = NetworkClientConfiguration(
                baseUrl = baseUrl,
                appData = NetworkClientConfiguration.AppData.FromValues(
                    appName = "FX",
                    appVersion = appInfoProvider.versionName,
                    userAgent = appCode,
                ),
                authMethod = NetworkClientConfiguration.AuthMethod.Cookies,
                cookieJar = galroNexCookieJar.get(),
            ),
        )
        val ozonPush = OzonPush.init(application, configuration)
        // Both pushProcessors and the cookie jar are dagger.Lazy, so they are resolved here during
        // init, not at construction.
        ozonPush.registerOzonPushProcessors(pushProcessors.get())
        application.registerActivityLifecycleCallbacks(ResumedPushOpenHandler())
        // Assigned last, so PushHolder exposes only an instance whose processors and open handler
        // are already registered.
        PushHolder.ozonPush = ozonPush
    }
}
