package nortanex

import analytics.AnalyticsTracker
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import backend.LocalBackend
import mapgeo.MapTask
import mapgeo.mapControllerOrNull
import org.junit.After
import org.junit.Assert.assertEquals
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
import ru.renlero.flex.R
import ru.renlero.flex.base.data.model.host.Host
import ru.renlero.flex.main.presentation.MainActivity
import ru.renlero.mapsdk.OzonMapView
import ru.renlero.push.sdk.OzonPush
import ru.renlero.tracker.OzonTracker
import start.Device

/** Home's task map, from the app's start: a marker for each task of the stand-in's shift. */
@RunWith(RobolectricTestRunner::class)
@Config(application = OzonFlexApp::class, qualifiers = "w411dp-h891dp-xxhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
class TaskMapMarkersTest {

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

    /** Waits while the app's clock runs, so that its frames and delays come as on a phone. */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val until = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < until) { "no $what" }
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
    }

    @Test
    fun homeShowsAMarkerForEachTask() {
        val app = RuntimeEnvironment.getApplication() as OzonFlexApp
        Device.startProcessLifecycle(app)
        val link = Uri.parse(app.getString(R.string.deep_link_scheme) + "://" + app.getString(R.string.host_main))
        val home = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, link)).setup().get()
        fun markers() = home.findViewById<OzonMapView>(R.id.mapView)?.mapControllerOrNull()?.mapObjects?.getPlacemarks()
            ?.mapNotNull { (it.userData as? MapTask)?.id }?.sorted()
        // A new device has no delivery method yet: the courier picks the first one and saves it.
        waitFor("delivery methods") { home.findViewById<RecyclerView>(R.id.rv_delivery_method)?.findViewHolderForAdapterPosition(0) != null }
        home.findViewById<RecyclerView>(R.id.rv_delivery_method)!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        ShadowLooper.idleMainLooper()
        home.findViewById<View>(R.id.button_delivery_method_save)!!.performClick()
        waitFor("markers") { !markers().isNullOrEmpty() }
        assertEquals(LocalBackend.db.getAsJsonArray("tasks").map { it.asJsonObject.get("id").asLong }, markers())
    }
}
