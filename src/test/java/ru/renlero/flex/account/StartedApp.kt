package ru.renlero.flex.account

import analytics.AnalyticsTracker
import app.config.AppHooks
import androidx.lifecycle.ViewModelProvider
import app.deeplink.DeepLinkRouter
import backend.LocalBackend
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import ru.renlero.flex.OzonFlexApp
import ru.renlero.flex.base.data.model.host.Host
import ru.renlero.flex.main.presentation.MainActivity
import ru.renlero.flex.navigation.core.NavAction
import ru.renlero.flex.navigation.core.NavHost
import ru.renlero.flex.navigation.global.JalvaRexNavGraphApi
import ru.renlero.tracker.OzonTracker
import start.Device

/** TEMPORARY until the shared start.StartedApp lands: home without sign-in. */
class StartedApp : ExternalResource() {
    override fun before() {
        Device.prepare()
        System.setProperty(Host.HOST_URL_PROPERTY, LocalBackend.url())
    }

    override fun after() {
        System.clearProperty(Host.HOST_URL_PROPERTY)
        AnalyticsTracker.tracker = null
        AppHooks.configSource = null
        OzonTracker::class.java.declaredClasses.plus(OzonTracker::class.java).firstNotNullOf { c -> c.declaredFields.firstOrNull { it.name == "instance" } }
            .apply { isAccessible = true }.set(null, null)
    }

    val app: OzonFlexApp by lazy {
        (RuntimeEnvironment.getApplication() as OzonFlexApp).also {
            Device.startProcessLifecycle(it)
            shadowOf(it).declareActionUnbindable("android.support.customtabs.action.CustomTabsService")
        }
    }

    fun waitFor(what: String, condition: () -> Boolean) {
        val until = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < until) { "no $what" }
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
    }

    fun launch(intent: android.content.Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java, intent.setComponent(intent.component ?: app.packageManager.getLaunchIntentForPackage(app.packageName)!!.component)).setup().get()

    fun signIn(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        ViewModelProvider(main)[DeepLinkRouter::class.java].router.start(NavAction.Global(JalvaRexNavGraphApi.JalvaRexScreen::class), NavHost.ACTIVITY)
        ShadowLooper.idleMainLooper()
        return main
    }
}
