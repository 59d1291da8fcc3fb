package app.tasks

import android.view.View
import android.widget.TextView
import backend.LocalBackend
import com.google.gson.JsonArray
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowLooper
import ru.renlero.flex.OzonFlexApp
import ru.renlero.flex.R
import start.StartedApp
import start.screenPng
import start.tap

/** The shift's task list on the home map, from the app's start against the stand-in backend, on a phone's screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = OzonFlexApp::class, qualifiers = "w411dp-h891dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class TaskListOnTheMapTest {

    @get:Rule
    val start = StartedApp()

    private val courier = Courier(start)

    @After
    fun putTheShiftBack() = courier.reset()

    /** Signed in with a closed shift and no tasks: open the shift; an offer comes with a refresh (every 15 s); accept it. */
    @Test
    fun courierOpensTheShiftAndAcceptsTheOfferThatTheNextRefreshBrings() {
        LocalBackend.db.add("tasks", JsonArray())
        courier.onFoot()
        val home = start.signIn()
        fun view(id: Int): View = home.findViewById(id)!!
        val search = start.app.getString(R.string.fragment_task_list_start_search_task)
        start.waitFor("the closed shift's button") { view(R.id.button_task_action).isShown && (view(R.id.button_task_action) as TextView).text == search }
        screenPng(home.window.decorView, "home-no-task")
        tap(view(R.id.button_task_action))
        start.waitFor("the shift opened at the stand-in") { courier.at(55.75, 37.61); courier.shiftState() == "OPENED" }

        // the dispatcher gives the shift its tasks, one of them an offer
        LocalBackend.db.add("tasks", courier.exampleTasks)
        // the offer's card shows with the shift's offer flag, and is filled when the task list's store gives the offer
        start.waitFor("the offer") { view(R.id.new_tasks_container).isShown && (view(R.id.text_address) as TextView).text.isNotEmpty() }
        assertEquals(courier.task(9)["address"].asJsonObject["text"].asString, (view(R.id.text_address) as TextView).text.toString())
        screenPng(home.window.decorView, "home-offer")
        tap(view(R.id.button_accept_offer))
        start.waitFor("the offer accepted at the stand-in") { courier.task(9)["state"].asString == "NEW" }
        start.waitFor("the offer's task in the list") { !view(R.id.new_tasks_container).isShown }
    }

    /** A shift of three tasks: a finger pages them 1 → 2 → 3 → 2 of 3, and each turn stays. */
    @Test
    fun aFingerPagesTheShiftsThreeTasks() {
        LocalBackend.db.add("tasks", JsonArray().apply { listOf(1L, 2L, 4L).forEach { add(courier.task(it)) } })
        LocalBackend.db.getAsJsonObject("shift").addProperty("state", "OPENED")
        courier.onFoot()
        val home = start.signIn()
        val title = home.findViewById<View>(R.id.view_pager_adapter_controller)!!.findViewById<TextView>(R.id.text_title)!!
        start.waitFor("1 of 3") { title.isShown && title.text == "1 of 3" }
        for ((button, page) in listOf(R.id.image_button_next to "2 of 3", R.id.image_button_next to "3 of 3", R.id.image_button_previous to "2 of 3")) {
            // the buttons take one tap per half second (their throttle's clock runs in real time): a finger's taps come apart
            Thread.sleep(600)
            tap(courier.reach(home, home.findViewById(button)!!))
            start.waitFor(page) { title.text == page }
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
            start.waitFor("$page kept") { title.text == page }
        }
        screenPng(home.window.decorView, "home-paged")
    }
}
