package app.tasks

import android.view.View
import android.widget.TextView
import backend.LocalBackend
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import ru.renlero.flex.OzonFlexApp
import ru.renlero.flex.R
import start.StartedApp
import start.tap

/** An offer turned down from home's map, from the app's start against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = OzonFlexApp::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class OfferRejectTest {

    @get:Rule
    val start = StartedApp()

    private val courier = Courier(start)

    @After
    fun putTheShiftBack() = courier.reset()

    /** An open shift with an offer: the courier rejects it from the map; the stand-in drops it from the shift. */
    @Test
    fun courierRejectsTheOffer() {
        LocalBackend.db.getAsJsonObject("shift").addProperty("state", "OPENED")
        courier.onFoot()
        val home = start.signIn()
        fun view(id: Int): View = home.findViewById(id)!!
        // the card is filled once the task list's store gives the offer, which is what Reject turns down
        start.waitFor("the offer") { view(R.id.button_reject_offer).isShown && (view(R.id.text_address) as TextView).text.isNotEmpty() }
        tap(view(R.id.button_reject_offer))
        start.waitFor("the offer rejected at the stand-in") {
            // the stand-in's thread may change the list meanwhile: read again then
            runCatching { LocalBackend.db.getAsJsonArray("tasks").none { it.asJsonObject["id"].asLong == 9L } }.getOrDefault(false)
        }
        start.waitFor("the offer gone") { !view(R.id.new_tasks_container).isShown }
    }
}
