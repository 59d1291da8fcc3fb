package app.tasks

import android.Manifest
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import giveout.screen.GiveoutContainerFragment
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import ru.renlero.flex.OzonFlexApp
import ru.renlero.flex.R
import ru.renlero.flex.flextasklist.presentation.TaskListFragment
import ru.renlero.flex.main.presentation.MainActivity
import start.StartedApp
import start.tap

/**
 * A task worked from its page in home's task list to hand-over, from the app's start against the stand-in backend, on a
 * phone's screen (on Robolectric's 320x470 default the half-expanded sheet's 320 dp leave the card's details a few pixels
 * above its buttons).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = OzonFlexApp::class, qualifiers = "w411dp-h891dp-xxhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
class TaskWorkTest {

    @get:Rule
    val start = StartedApp()

    private val courier = Courier(start)

    @After
    fun putTheShiftBack() = courier.reset()

    /** The button that moves the shown task on to its next state, on the task list's current page. */
    private fun stateButton(home: MainActivity): TextView? {
        val map = home.supportFragmentManager.findFragmentById(R.id.main_content)!!.childFragmentManager.fragments.single()
        val list = map.childFragmentManager.fragments.single { it is TaskListFragment }
        return list.childFragmentManager.fragments.firstOrNull { it.isResumed }?.view?.findViewById(R.id.button_state)
    }

    /** Taps the state button once the page shows a state other than [before], at the given place; gives the state tapped. */
    private fun next(home: MainActivity, before: CharSequence?, latitude: Double, longitude: Double): CharSequence {
        start.waitFor("the task's next state on its page") { courier.at(latitude, longitude); stateButton(home)?.let { it.isShown && it.text != before } == true }
        return stateButton(home)!!.text.also { tap(stateButton(home)!!) }
    }

    /** The current task: on the way, arrived near its address (refused from too far), then handed over, which is refused from too far. */
    @Test
    fun courierWorksTheCurrentTaskThroughItsStatesToHandOver() {
        // the shift's tasks without the offer; the first in the route is the current one
        courier.tasksWithoutOffer()
        courier.task(1).addProperty("is_active", true)
        courier.onFoot()
        val home = start.signIn()

        val notStarted = next(home, null, 55.75, 37.61)
        start.waitFor("on the way at the stand-in") { courier.at(55.75, 37.61); courier.task(1)["state"].asString == "IN_PROGRESS" }
        // arriving about 2 km from the address, where 300 m are allowed, is refused with the distance warning
        val onTheWay = next(home, notStarted, 55.74, 37.60)
        val tooFarToArrive = "You must be within 300 m of the address; you are 2 km away."
        start.waitFor("the arrival's distance warning") { courier.at(55.74, 37.60); ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<TextView>(android.R.id.message)?.text == tooFarToArrive } }
        ShadowDialog.getShownDialogs().forEach { it.dismiss() }
        courier.at(55.757, 37.615)
        tap(stateButton(home)!!)
        start.waitFor("arrived at the stand-in") { courier.at(55.757, 37.615); courier.task(1)["state"].asString == "ARRIVED" }
        next(home, onTheWay, 55.757, 37.615)
        start.waitFor("hand-over") { home.supportFragmentManager.findFragmentById(R.id.main_content) is GiveoutContainerFragment }
        start.waitFor("the hand-over button") { home.findViewById<View>(R.id.button_giveout)?.isShown == true }

        // about 2 km from the address, where 500 m are allowed
        courier.at(55.74, 37.60)
        tap(home.findViewById(R.id.button_giveout)!!)
        val tooFar = start.app.getString(R.string.finish_giveout_distance_description, "500 m", "2 km")
        start.waitFor("the distance error") { courier.at(55.74, 37.60); ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<TextView>(android.R.id.message)?.text == tooFar } }
        assertEquals("ARRIVED", courier.task(1)["state"].asString)
        ShadowDialog.getShownDialogs().forEach { it.dismiss() }

        courier.at(55.757, 37.615)
        tap(home.findViewById(R.id.button_giveout)!!)
        start.waitFor("handed over at the stand-in") { courier.at(55.757, 37.615); courier.task(1)["state"].asString == "DONE" }
        start.waitFor("home again") { home.supportFragmentManager.findFragmentById(R.id.main_content) !is GiveoutContainerFragment }
    }

    /** The current task's card: call and the phone call the client, the copy icons copy the phone and the order number, the info icon tells the time left. */
    @Test
    fun theCardCallsCopiesAndTellsTheTimeLeft() {
        courier.tasksWithoutOffer()
        courier.task(1).addProperty("is_active", true)
        courier.onFoot()
        shadowOf(start.app).grantPermissions(Manifest.permission.CALL_PHONE)
        val home = start.signIn()
        start.waitFor("the task's card") { stateButton(home)?.isShown == true }
        val card = start.taskPage(home)!!
        // the details scroll above the card's buttons, as a finger swipes them
        fun reach(id: Int) = card.findViewById<View>(id)!!.also { it.requestRectangleOnScreen(Rect(0, 0, it.width, it.height), true) }
        for (call in listOf({ card.findViewById<View>(R.id.button_call)!! }, { reach(R.id.text_client_phone) })) {
            tap(call())
            var started: Intent? = null
            start.waitFor("the call") { shadowOf(start.app).nextStartedActivity?.also { started = it } != null }
            assertEquals(Intent.ACTION_CALL to "tel:+79990001122", started!!.action to started!!.dataString)
        }
        val clipboard = home.getSystemService(ClipboardManager::class.java)!!
        mapOf(R.id.image_button_copy to "+79990001122", R.id.image_copy to "5001").forEach { (copy, text) ->
            tap(reach(copy))
            start.waitFor("$text copied") { clipboard.primaryClip?.getItemAt(0)?.text?.toString() == text }
            // the message that it was copied goes after a while
            ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        }
        tap(reach(R.id.image_status_info))
        val timeLeft = start.app.getString(R.string.remaining_time_for_moving_out_to_place)
        start.waitFor("the time left") { texts(home.window.decorView).contains(timeLeft) }
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
