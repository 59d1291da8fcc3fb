package analytics

import android.view.View
import backend.LocalBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import java.util.concurrent.TimeUnit
import ru.renlero.flex.OzonFlexApp
import ru.renlero.flex.R
import ru.renlero.tracker.base.getAsyncExecutorService
import start.StartedApp
import start.tap

/** The tracker that the app's start makes: the events that a signed-in courier's taps make reach the stand-in, once each. */
@RunWith(RobolectricTestRunner::class)
@Config(application = OzonFlexApp::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class TrackedEventsTest {

    @get:Rule val start = StartedApp()

    /** What an earlier test's tracker sent goes (its last sends arrive while the rule ends that test). */
    @Before fun forgetEarlierSends() { LocalBackend.db.getAsJsonObject("analytics")?.apply { remove("tracker.bx/multi"); remove(PERF) } }

    /** The events of the batches that reached the stand-in (`tracker.bx/multi`), by their uuid and the button tapped. */
    private fun sent() = (LocalBackend.db.getAsJsonObject("analytics")?.getAsJsonArray("tracker.bx/multi") ?: com.google.gson.JsonArray())
        .flatMap { it.asJsonObject.getAsJsonArray("events") }.map { it.asJsonObject }
        .map { it["uuid"].asString to it.getAsJsonObject("properties")["button_text"]?.asString }

    @Test
    fun theEventsOfACouriersTapsReachTheStandInOnce() {
        val home = start.signIn()
        // the courier's chat opened until a batch goes (ten events in a debug build, home's page views among them)
        start.waitFor("a batch at the stand-in") {
            if (sent().isEmpty()) tap(home.findViewById<View>(R.id.button_telegram)!!)
            Thread.sleep(600) // a button takes one tap in half a second
            sent().isNotEmpty()
        }
        // what the tracker still has queued (a second send of the same events, say) has run before the check
        getAsyncExecutorService().submit { }.get(20, TimeUnit.SECONDS)
        assertTrue(sent().toString(), sent().size >= 10 && sent().any { it.second == "openChat" })
        assertEquals(sent().size, sent().map { it.first }.toSet().size)
    }

    /** The performance traces that reached the stand-in's collector (`PERF`), one a network call of the app. */
    private fun traces() = (LocalBackend.db.getAsJsonObject("analytics")?.getAsJsonArray(PERF) ?: com.google.gson.JsonArray())
        .flatMap { it.asJsonObject.getAsJsonArray("events") }.map { it.asJsonObject }

    @Test
    fun theCourierApiCallsOfTheSignInAreTimedAtTheStandIn() {
        start.signIn(home = false)
        start.waitFor("the courier info call's trace") { traces().any { it["name"].asString == "/v1/courier/info" } }
        // one trace a call, with what the call's listener measured: its status, and its times as intervals
        val info = traces().first { it["name"].asString == "/v1/courier/info" }
        assertEquals(info.toString(), "200", info.getAsJsonObject("attributes")["StatusCode"]?.asString)
        assertTrue(info.toString(), info.getAsJsonArray("metrics").map { it.asJsonObject }.any { it["type"].asString == "total_time" && it["value"].asDouble in 0.0..30_000.0 })
    }

    private companion object {
        const val PERF = "api/perf-metrics-collector.bx/v3/bx/apps/send"
    }
}
