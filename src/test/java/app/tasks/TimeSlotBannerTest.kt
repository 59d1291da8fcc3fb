package app.tasks

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import java.time.OffsetDateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import ru.renlero.flex.OzonFlexApp
import ru.renlero.flex.R
import ru.renlero.flex.common.domain.model.TaskType
import ru.renlero.flex.tasks.presentation.clientdelivery.requesttoclient.TimeRangeFragment
import ru.renlero.flex.tasks.presentation.clientdelivery.task.DeliveryTaskFragment
import start.StartedApp
import start.fragments
import start.openTask
import start.screenPng
import start.tap
import start.waitFor

/** A delivery's arrival-time request from its time-slot banner, from the app's start against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = OzonFlexApp::class, qualifiers = "w411dp-h891dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class TimeSlotBannerTest {

    @get:Rule
    val start = StartedApp()

    private val courier = Courier(start)

    @After
    fun putTheTasksBack() = courier.reset()

    /** The banner of a delivery on the way opens the time-range screen, and the slot sent from there reaches the stand-in. */
    @Test
    fun theTimeSlotBannerSendsAPickedSlot() {
        // on the way, its time slot ending tomorrow: a request can still be sent
        val client = courier.task(1).getAsJsonObject("detail").getAsJsonObject("client")
        client.addProperty("state", "TASK_ON_WAY")
        // withNano(0) keeps whole seconds in the timestamp's ISO text.
        client.getAsJsonObject("delivery_time_range").addProperty("timestamp_to", OffsetDateTime.now().plusDays(1).withNano(0).toString())
        val home = start.signIn()
        val detail = openTask(home, 1, TaskType.CLIENT_DELIVERY)
        var send: TextView? = null
        waitFor("the time-slot banner's send-request text") {
            // The banner is looked up again on each poll, because the delivery fragment and its
            // views may appear only after the task opens.
            send = detail.childFragmentManager.fragments.firstOrNull { it is DeliveryTaskFragment }?.view?.findViewById<View>(R.id.view_arrival_time_info)?.findViewById(R.id.text_send_request)
            send?.isShown == true
        }
        screenPng(home.window.decorView, "time-slot-banner")
        // the banner's word, tapped
        assertEquals(start.app.getString(R.string.problem_with_payment_send_request), send!!.text.toString())
        tap(send!!)
        var range: TimeRangeFragment? = null
        waitFor("the time-range screen with its slots") {
            // singleOrNull yields null while none, or more than one, TimeRangeFragment is resumed,
            // so the wait also fails on a doubled screen.
            range = fragments(home).filterIsInstance<TimeRangeFragment>().singleOrNull { it.isResumed }
            (range?.view?.findViewById<RecyclerView>(R.id.recycler_time_range)?.adapter?.itemCount ?: 0) > 0
        }
        // The send control is a layout; the tap goes to its inner view with the id button.
        tap(range!!.requireView().findViewById<View>(R.id.button_send)!!.findViewById(R.id.button)!!)
        waitFor("the confirmation") { ShadowDialog.getLatestDialog() is AlertDialog }
        tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        waitFor("the slot at the stand-in (proposed-timeslot)") { client["proposed_timeslot"]?.isJsonObject == true }
    }
}
