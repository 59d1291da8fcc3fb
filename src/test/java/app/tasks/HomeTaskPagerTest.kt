package app.tasks

import android.view.View
import android.widget.TextView
import backend.LocalBackend
import com.google.gson.JsonArray
import java.util.concurrent.TimeUnit
import org.junit.After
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

/** Home's task cards, paged by the row below them, from the app's start against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = OzonFlexApp::class, qualifiers = "w411dp-h891dp-xxhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeTaskPagerTest {

    @get:Rule
    val start = StartedApp()

    private val courier = Courier(start)

    @After
    fun putTheShiftBack() = courier.reset()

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
