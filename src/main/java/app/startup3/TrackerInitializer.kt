/*
 * Builds tracker settings keyed to the build type and hands them to OzonTracker.getInstance, then
 * stores the resulting tracker and the application context as static fields on AnalyticsTracker.
 */
package app.startup3

import analytics.AnalyticsTracker
import android.content.Context
import java.util.concurrent.TimeUnit
import app.auth.AppModules
import ru.renlero.flex.base.data.Initializer
import ru.renlero.flex.base.data.provider.AppInfoProvider
import ru.renlero.flex.base.data.model.host.Host
import ru.renlero.tracker.OzonTracker
import ru.renlero.tracker.attributes.AuthorizationMethod
import ru.renlero.tracker.attributes.EnvironmentType
import ru.renlero.tracker.attributes.LifeTimeEvent
import ru.renlero.tracker.attributes.PerformanceTracingSettings
import ru.renlero.tracker.attributes.TrackerSettings
import ru.renlero.tracker.sendEvent.Namespace

class TrackerInitializer(
    private val context: Context,
    private val appInfoProvider: AppInfoProvider
) : Initializer {

  override fun init() {
    // Non-release builds use staging and smaller batches: sizes 10 to 20, versus 20 to 150 in
    // release.
    val isDebug = !appInfoProvider.isReleaseBuild
    val settings = TrackerSettings(
        namespace = Namespace.FX,
        apiEndpoint = System.getProperty(Host.HOST_URL_PROPERTY).orEmpty(),
        lifeTimeEvents = LifeTimeEvent(14, TimeUnit.DAYS),
        minBatchSize = if (isDebug) 10 else 20,
        maxBatchSize = if (isDebug) 20 else 150,
        environmentType = if (isDebug) EnvironmentType.STAGING else EnvironmentType.PRODUCTION,
        packageName = context.packageName,
        userAgent = "ru.renlero.flex",
        cookieJar = AppModules.cookieJar.value,
        authorizationMethod = AuthorizationMethod.COOKIE,
        performanceTracing = PerformanceTracingSettings(true),
    )
    // The application context is passed rather than the given context.
    AnalyticsTracker.tracker = OzonTracker.getInstance(context.applicationContext, settings)
    AnalyticsTracker.applicationContext = context.applicationContext
  }

}
