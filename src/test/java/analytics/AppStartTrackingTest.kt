package analytics

import backend.LocalBackend
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowLooper
import ru.renlero.flex.OzonFlexApp
import ru.renlero.flex.base.data.model.host.Host
import ru.renlero.flex.main.presentation.MainActivity
import ru.renlero.push.sdk.OzonPush
import ru.renlero.tracker.OzonTracker
import start.Device

/** The tracker the app's start makes: it authorizes with the stand-in and sends the start's own trace there. */
@RunWith(RobolectricTestRunner::class)
@Config(application = OzonFlexApp::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AppStartTrackingTest {

    @Before
    fun device() {
        Device.prepare()
        System.setProperty(Host.HOST_URL_PROPERTY, LocalBackend.url())
    }

    @After
    fun dropStatics() {
        System.clearProperty(Host.HOST_URL_PROPERTY)
        AnalyticsTracker.tracker = null
        app.config.AppHooks.configSource = null
        OzonTracker.Companion::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(OzonTracker.Companion, null)
        OzonPush::class.java.getDeclaredField("ozonPush").apply { isAccessible = true }.set(null, null)
    }

    private fun sentTraces(): List<String> = run {
        (LocalBackend.db.getAsJsonObject("analytics")?.getAsJsonArray("api/perf-metrics-collector.bx/v3/bx/apps/send") ?: return emptyList())
            .flatMap { it.asJsonObject.getAsJsonArray("events").map { e -> (e as JsonObject).get("name").asString } }
    }

    @Test
    fun theStartScreensInitTimeReachesTheStandIn() {
        val app = RuntimeEnvironment.getApplication() as OzonFlexApp
        Device.startProcessLifecycle(app)
        Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        val until = System.currentTimeMillis() + 30_000
        while ("app_init_time_event" !in sentTraces() && System.currentTimeMillis() < until) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertTrue(sentTraces().toString(), "app_init_time_event" in sentTraces())
        val authorized = LocalBackend.db.getAsJsonObject("analytics").getAsJsonArray("authorized")
        assertEquals("fx", authorized.last().asJsonObject.getAsJsonObject("request").get("namespace").asString)
    }
}
