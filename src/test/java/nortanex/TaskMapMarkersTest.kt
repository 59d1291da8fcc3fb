package nortanex

import backend.LocalBackend
import mapgeo.MapTask
import mapgeo.mapControllerOrNull
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import start.StartedApp
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowLooper
import ru.renlero.flex.OzonFlexApp
import ru.renlero.flex.R
import ru.renlero.mapsdk.OzonMapView

/** Home's task map, from the app's start signed in as a courier of the example data: a marker for each task. */
@RunWith(RobolectricTestRunner::class)
@Config(application = OzonFlexApp::class, qualifiers = "w411dp-h891dp-xxhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
class TaskMapMarkersTest {

    @get:Rule val start = StartedApp()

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
        val home = start.signIn()
        fun markers() = home.findViewById<OzonMapView>(R.id.mapView)?.mapControllerOrNull()?.mapObjects?.getPlacemarks()
            ?.mapNotNull { (it.userData as? MapTask)?.id }?.sorted()
        waitFor("markers") { !markers().isNullOrEmpty() }
        assertEquals(LocalBackend.db.getAsJsonArray("tasks").map { it.asJsonObject.get("id").asLong }, markers())
    }
}
