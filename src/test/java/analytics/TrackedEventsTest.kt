package analytics

import android.view.View
import backend.LocalBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import ru.renlero.flex.OzonFlexApp
import ru.renlero.flex.R
import start.StartedApp

/** The tracker that the app's start makes: the events that a signed-in courier's taps make reach the stand-in, once each. */
@RunWith(RobolectricTestRunner::class)
@Config(application = OzonFlexApp::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class TrackedEventsTest {

    @get:Rule val start = StartedApp()

    @After fun forgetTheBatches() { LocalBackend.db.getAsJsonObject("analytics")?.remove("tracker.bx/multi") }

    /** The events of the batches that reached the stand-in (`tracker.bx/multi`), by their uuid and the button tapped. */
    private fun sent() = (LocalBackend.db.getAsJsonObject("analytics")?.getAsJsonArray("tracker.bx/multi") ?: com.google.gson.JsonArray())
        .flatMap { it.asJsonObject.getAsJsonArray("events") }.map { it.asJsonObject }
        .map { it["uuid"].asString to it.getAsJsonObject("properties")["button_text"]?.asString }

    @Test
    fun theEventsOfACouriersTapsReachTheStandInOnce() {
        val home = start.signIn()
        // home's page view, then the courier's chat opened nine times: a debug build's batch is ten events
        repeat(9) {
            home.findViewById<View>(R.id.button_telegram)!!.performClick()
            Thread.sleep(600) // a button takes one tap in half a second
        }
        start.waitFor("a batch at the stand-in") { sent().isNotEmpty() }
        Thread.sleep(3000)
        assertEquals(List(9) { "openChat" }, sent().mapNotNull { it.second })
        assertEquals(sent().size, sent().map { it.first }.toSet().size)
    }
}
