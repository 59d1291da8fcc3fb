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
import org.robolectric.shadows.ShadowLooper
import ru.renlero.flex.OzonFlexApp
import ru.renlero.flex.R
import ru.renlero.flex.base.data.model.host.Host
import ru.renlero.flex.main.presentation.MainActivity
import ru.renlero.tracker.OzonTracker
import start.Device

/** The shift's task list on the home map, as a courier works it from the app's start against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = OzonFlexApp::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class TaskListOnTheMapTest {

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

    /** Home with a closed shift: open it; an offer comes with the next refresh (every 15 s); accept it. */
    @Test
    fun courierOpensTheShiftAndAcceptsTheOfferThatTheNextRefreshBrings() {
        val app = RuntimeEnvironment.getApplication() as OzonFlexApp
        Device.startProcessLifecycle(app)
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("${app.getString(R.string.deep_link_scheme)}://${app.getString(R.string.host_main)}"))
        val home = Robolectric.buildActivity(MainActivity::class.java, link).setup().get()
        fun view(id: Int): View = home.findViewById(id)!!

        // a courier whose way of delivery is not known yet picks "on foot"
        val methods = home.findViewById<RecyclerView>(R.id.rv_delivery_method)!!
        waitFor("delivery methods or the shift") { methods.isShown && methods.childCount == 2 || view(R.id.button_task_action).isShown }
        if (methods.isShown) {
            methods.getChildAt(0).performClick()
            view(R.id.button_delivery_method_save).performClick()
        }
        val start = app.getString(R.string.fragment_task_list_start_search_task)
        waitFor("the closed shift's button") { view(R.id.button_task_action).isShown && (view(R.id.button_task_action) as TextView).text == start }
        view(R.id.button_task_action).performClick()
        waitFor("the shift opened at the stand-in") { at(55.75, 37.61); shift() == "OPENED" }

        // the dispatcher gives tasks, one of them an offer: the list refreshes by itself
        LocalBackend.db.add("tasks", held)
        waitFor("the offer", 40) { view(R.id.new_tasks_container).isShown }
        assertEquals(task(9)["address"].asJsonObject["text"].asString, (view(R.id.text_address) as TextView).text.toString())
        view(R.id.button_accept_offer).performClick()
        waitFor("the offer accepted at the stand-in") { task(9)["state"].asString == "NEW" }
        waitFor("the offer's task in the list") { !view(R.id.new_tasks_container).isShown }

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
