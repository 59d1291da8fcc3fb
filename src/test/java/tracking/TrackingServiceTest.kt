package tracking

import android.location.Location
import android.location.LocationManager
import backend.LocalBackend
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import ru.renlero.flex.OzonFlexApp
import ru.renlero.flex.base.data.sharedpreferences.UserPreferences
import ru.renlero.flex.tracking.location.domain.model.TrackingInterval
import start.StartedApp
import tracking.location.impl.TrackingPreferences

@RunWith(RobolectricTestRunner::class)
@Config(application = OzonFlexApp::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class TrackingServiceTest {

    @get:Rule
    val start = StartedApp(tracking = true)

    /** Signed in, the tracking service pings the location the run gives; the stand-in holds the points and the answer's features reach the app. */
    @Test
    fun trackingPingsTheRunsLocationAndTheAnswerReachesTheApp() {
        val home = start.signIn()
        val fix = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 55.7558; longitude = 37.6173; accuracy = 12f; time = System.currentTimeMillis()
        }
        val locations = shadowOf(home.getSystemService(LocationManager::class.java))
        fun pings() = LocalBackend.db.getAsJsonArray("pings")?.map { it.toString() }.orEmpty()
        start.waitFor("a ping with the run's location") {
            locations.simulateLocation(fix)
            pings().any { "55.7558" in it }
        }

        val ping = pings().first { "55.7558" in it }
        assertTrue(ping, "37.6173" in ping && "\"app_version\":\"33\"" in ping)
        start.waitFor("the answer's features") { UserPreferences(home).activeFeaturesKeys.value == setOf("tasks", "plannedShifts", "REVERT_TASK_STATE") }
    }

    /**
     * The ping's answer gives the data's intervals in seconds: the tracking's ping timer (StartPingAction) then runs at the
     * data's default, a minute, in place of the 15 s it starts with (given in milliseconds, some 16 hours).
     * The tracking sends a ping only with a location, so the run gives one.
     */
    @Test
    fun pingsComeAtTheDataInterval() {
        val home = start.signIn()
        val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = 55.75; longitude = 37.61; time = System.currentTimeMillis() }
        start.waitFor("the answer's intervals") {
            shadowOf(home.getSystemService(LocationManager::class.java)).simulateLocation(fix)
            TrackingPreferences(home).trackingInterval.value == TrackingInterval(60_000L, 15_000L, 30_000L)
        }
    }
}
