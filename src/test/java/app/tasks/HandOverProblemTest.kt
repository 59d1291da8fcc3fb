package app.tasks

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cancelreasons.CancellationReasonsFragment
import giveout.screen.GiveoutContainerFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import ru.renlero.flex.OzonFlexApp
import ru.renlero.flex.R
import start.StartedApp
import start.fragments
import start.tap

/** At hand-over: the support chat, and the items nobody claimed reported with a reason, from the app's start. */
@RunWith(RobolectricTestRunner::class)
@Config(application = OzonFlexApp::class, qualifiers = "w411dp-h891dp-xxhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
class HandOverProblemTest {

    @get:Rule
    val start = StartedApp()

    private val courier = Courier(start)

    @After
    fun putTheShiftBack() = courier.reset()

    @Test
    fun courierOpensTheSupportChatAndReportsTheItemsUnclaimed() {
        // the current task, arrived at its address
        courier.tasksWithoutOffer()
        // Task 1 starts active and ARRIVED, so one tap on its state button leads into hand-over,
        // which the wait after the tap checks.
        courier.task(1).apply { addProperty("is_active", true); addProperty("state", "ARRIVED") }
        courier.onFoot()
        val home = start.signIn()
        fun page() = start.taskPage(home)
        start.waitFor("the arrived task's page") { courier.at(55.757, 37.615); page()?.findViewById<View>(R.id.button_state)?.isShown == true }
        tap(page()!!.findViewById(R.id.button_state)!!)
        start.waitFor("hand-over") { home.supportFragmentManager.findFragmentById(R.id.main_content) is GiveoutContainerFragment }
        start.waitFor("the problem button") { home.findViewById<View>(R.id.button_problem)?.isShown == true }

        start.withBrowser()
        // the toolbar's message button
        shadowOf(home).clickMenuItem(R.id.action_send_message)
        // Each poll takes one started activity and keeps it, since other intents may start before
        // the chat's VIEW intent; single then demands exactly one VIEW among all of them.
        val seen = mutableListOf<Intent>()
        start.waitFor("the support chat opened") { shadowOf(start.app).nextStartedActivity?.let { seen += it }; seen.any { it.action == Intent.ACTION_VIEW } }
        assertEquals("https://support.example/chat", seen.single { it.action == Intent.ACTION_VIEW }.dataString)

        tap(home.findViewById(R.id.button_problem)!!)
        // the reasons sheet is a dialog of its own, over hand-over
        fun inSheet(id: Int): View? = fragments(home).firstOrNull { it is CancellationReasonsFragment }?.view?.findViewById(id)
        fun reasons() = inSheet(R.id.recycler_cancellation_reasons) as RecyclerView?
        start.waitFor("the reasons") { (reasons()?.adapter?.itemCount ?: 0) > 0 }
        // Picks the first reason listed; the checks that follow only look for the unclaimed mark
        // and the CANCEL state, not for which reason was chosen.
        tap(reasons()!!.getChildAt(0))
        tap(inSheet(R.id.button_save)!!)
        start.waitFor("the items reported unclaimed at the stand-in") { courier.at(55.757, 37.615); courier.task(1).has("unclaimed") }
        assertEquals("CANCEL", courier.task(1)["state"].asString)
    }
}
