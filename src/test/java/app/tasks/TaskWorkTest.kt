package app.tasks

import analytics.AnalyticsTracker
import android.Manifest
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.LocalBackend
import com.google.gson.JsonArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import ru.renlero.flex.OzonFlexApp
import ru.renlero.flex.R
import ru.renlero.flex.base.data.model.host.Host
import ru.renlero.flex.flextasklist.presentation.TaskListFragment
import giveout.screen.GiveoutContainerFragment
import ru.renlero.flex.main.presentation.MainActivity
import ru.renlero.tracker.OzonTracker
import start.Device

/** A task worked from its page in the home task list, to hand-over, from the app's start against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = OzonFlexApp::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class TaskWorkTest {

    private lateinit var held: JsonArray

    private fun waitFor(what: String, seconds: Int = 30, condition: () -> Boolean) {
        val until = System.currentTimeMillis() + seconds * 1000L
        while (!condition()) {
            check(System.currentTimeMillis() < until) { "no $what" }
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    /** The phone's position, as its GPS gives it to the app's location requests. */
    private fun at(latitude: Double, longitude: Double) {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).apply { this.latitude = latitude; this.longitude = longitude; accuracy = 5f; time = System.currentTimeMillis() }
        )
    }

    private fun shift() = LocalBackend.db.getAsJsonObject("shift")["state"].asString

    private fun task(id: Long) = LocalBackend.db.getAsJsonArray("tasks").map { it.asJsonObject }.first { it["id"].asLong == id }

    /** The button that moves the shown task on to its next state, on the task list's current page. */
    private fun stateButton(home: MainActivity): TextView? {
        val map = home.supportFragmentManager.findFragmentById(R.id.main_content)!!.childFragmentManager.fragments.single()
        val list = map.childFragmentManager.fragments.single { it is TaskListFragment }
        return list.childFragmentManager.fragments.firstOrNull { it.isResumed }?.view?.findViewById(R.id.button_state)
    }

    /** Taps the state button once its text has changed from [before] (the page shows the task's new state). */
    private fun next(home: MainActivity, before: CharSequence?, latitude: Double, longitude: Double): CharSequence {
        waitFor("the task's next state on its page") { at(latitude, longitude); stateButton(home)?.let { it.isShown && it.text != before } == true }
        val text = stateButton(home)!!.text
        stateButton(home)!!.performClick()
        return text
    }

    /** The current task, worked from its page: on the way, arrived near its address, then handed over (refused from too far). */
    @Test
    fun courierWorksTheCurrentTaskThroughItsStatesToHandOver() {
        // the shift's tasks without an offer; the first in the route is the current one
        LocalBackend.db.add("tasks", JsonArray().apply { held.filter { it.asJsonObject["state"].asString != "OFFER" }.forEach { add(it) } })
        task(1).addProperty("is_active", true)
        val app = RuntimeEnvironment.getApplication() as OzonFlexApp
        Device.startProcessLifecycle(app)
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("${app.getString(R.string.deep_link_scheme)}://${app.getString(R.string.host_main)}"))
        val home = Robolectric.buildActivity(MainActivity::class.java, link).setup().get()
        fun view(id: Int): View = home.findViewById(id)!!
        val methods = home.findViewById<RecyclerView>(R.id.rv_delivery_method)!!
        waitFor("delivery methods or the shift") { methods.isShown && methods.childCount == 2 || view(R.id.button_task_action).isShown }
        if (methods.isShown) {
            methods.getChildAt(0).performClick()
            view(R.id.button_delivery_method_save).performClick()
        }

        val notStarted = next(home, null, 55.75, 37.61)
        waitFor("on the way at the stand-in") { at(55.75, 37.61); task(1)["state"].asString == "IN_PROGRESS" }
        val onTheWay = next(home, notStarted, 55.757, 37.615)
        waitFor("arrived at the stand-in") { at(55.757, 37.615); task(1)["state"].asString == "ARRIVED" }
        next(home, onTheWay, 55.757, 37.615)
        waitFor("hand-over") { home.supportFragmentManager.findFragmentById(R.id.main_content) is GiveoutContainerFragment }

        // about 2 km away from the address, where 500 m are allowed
        waitFor("the hand-over button") { home.findViewById<View>(R.id.button_giveout)?.isShown == true }
        at(55.74, 37.60)
        view(R.id.button_giveout).performClick()
        val distance = app.getString(R.string.finish_giveout_distance_description, "500 m", "2 km")
        waitFor("the distance error") { at(55.74, 37.60); ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<TextView>(android.R.id.message)?.text == distance } }
        assertEquals("ARRIVED", task(1)["state"].asString)
        ShadowDialog.getShownDialogs().forEach { it.dismiss() }

        at(55.757, 37.615)
        view(R.id.button_giveout).performClick()
        waitFor("handed over at the stand-in") { at(55.757, 37.615); task(1)["state"].asString == "DONE" }
    }

    @After
    fun dropTracker() {
        LocalBackend.db.add("tasks", held)
        LocalBackend.db.getAsJsonObject("shift").addProperty("state", "CLOSED")
        System.clearProperty(Host.HOST_URL_PROPERTY)
        AnalyticsTracker.tracker = null
        app.config.AppHooks.configSource = null
        OzonTracker::class.java.declaredClasses.plus(OzonTracker::class.java).firstNotNullOf { c -> c.declaredFields.firstOrNull { it.name == "instance" } }
            .apply { isAccessible = true }.set(null, null)
    }

    @Before
    fun device() {
        Device.prepare()
        System.setProperty(Host.HOST_URL_PROPERTY, LocalBackend.url())
        // a closed shift has no tasks yet
        held = LocalBackend.db.getAsJsonArray("tasks")
        LocalBackend.db.add("tasks", JsonArray())
    }
}
