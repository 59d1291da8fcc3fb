package app.tasks

import android.view.View
import android.widget.TextView
import java.time.OffsetDateTime
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import ru.renlero.flex.OzonFlexApp
import ru.renlero.flex.R
import ru.renlero.flex.base.data.FeatureFlagCheckerImpl
import ru.renlero.flex.base.data.sharedpreferences.UserPreferences
import start.StartedApp

/** The task timer on the current task's page in home's task list, from the app's start (a JVM of its own: the timer keeps ticking). */
@RunWith(RobolectricTestRunner::class)
@Config(application = OzonFlexApp::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class TaskTimerTest {

    @get:Rule
    val start = StartedApp()

    private val courier = Courier(start)

    @After
    fun putTheShiftBack() = courier.reset()

    /** With the active-task timer on, the current task's page shows the minutes left until its timeslot ends. */
    @Test
    fun theCurrentTasksPageShowsTheMinutesLeftInItsTimeslot() {
        UserPreferences(start.app).activeFeaturesKeys.value = setOf(FeatureFlagCheckerImpl.VALMEZO)
        courier.tasksWithoutOffer()
        courier.task(1).apply { addProperty("is_active", true); addProperty("state", "IN_PROGRESS") }
        // the timeslot ends in 20 minutes, within the task's 30 minutes allotted
        courier.task(1).getAsJsonObject("timeslot").addProperty("to", OffsetDateTime.now().plusMinutes(20).withNano(0).toString())
        courier.onFoot()
        val home = start.signIn()
        fun page() = start.taskPage(home)
        start.waitFor("the task's timer on its page") { page()?.findViewById<View>(R.id.group_task_timer)?.isShown == true }
        val shown = page()!!.findViewById<TextView>(R.id.text_eta_timer)!!.text.toString()
        // 20 minutes at the first load, one less at each full minute since
        assertTrue(shown, (15..20).any { shown == start.app.getString(R.string.flex_status_time_left_pattern_many, it.toString()) })
    }
}
