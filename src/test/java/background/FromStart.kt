package background

import analytics.AnalyticsTracker
import androidx.work.impl.WorkManagerImpl
import backend.LocalBackend
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import ru.renlero.flex.OzonFlexApp
import ru.renlero.flex.base.data.model.host.Host
import ru.renlero.flex.main.presentation.MainActivity
import ru.renlero.push.sdk.OzonPush
import ru.renlero.tracker.OzonTracker
import start.Device

/**
 * The app's start for the background jobs' tests: the device and the host set before the app starts, the launcher
 * activity opened as a user opens it, and the process statics that the start leaves dropped after the test.
 */
object FromStart {
    fun prepare() {
        Device.prepare()
        System.setProperty(Host.HOST_URL_PROPERTY, LocalBackend.url())
    }

    fun launch(): MainActivity {
        val app = RuntimeEnvironment.getApplication() as OzonFlexApp
        Device.startProcessLifecycle(app)
        shadowOf(app).declareActionUnbindable("android.support.customtabs.action.CustomTabsService")
        return Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
            .also { launched = it }.get()
    }

    private var launched: ActivityController<MainActivity>? = null

    fun waitFor(what: String, condition: () -> Boolean) {
        val until = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < until) { "no $what" }
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
    }

    fun reset() {
        // the activity closed, so that the process lifecycle (one per process) goes back to created
        launched?.pause()?.stop()?.destroy()
        launched = null
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        OzonPush::class.java.getDeclaredField("ozonPush").apply { isAccessible = true }.set(null, null)
        System.clearProperty(Host.HOST_URL_PROPERTY)
        AnalyticsTracker.tracker = null
        app.config.AppHooks.configSource = null
        OzonTracker::class.java.declaredClasses.plus(OzonTracker::class.java).firstNotNullOf { c -> c.declaredFields.firstOrNull { it.name == "instance" } }
            .apply { isAccessible = true }.set(null, null)
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
    }
}
