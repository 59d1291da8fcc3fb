/*
 * Signs in between shifts, taps the task list's shifts button and waits until main_content holds a
 * fragment tagged CalendarFragment whose date list has items. The button goes through
 * courier.reach before the tap, and the Courier helper's reset runs after the test.
 */
package app.tasks

import android.view.View
import androidx.recyclerview.widget.RecyclerView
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

/** The task list's shifts button, from the app's start against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = OzonFlexApp::class, qualifiers = "w411dp-h891dp-xxhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
class ShiftsButtonTest {

    @get:Rule
    val start = StartedApp()

    private val courier = Courier(start)

    @After
    fun putTheShiftBack() = courier.reset()

    /** Between shifts, the task list's shifts button opens the shift calendar with its dates. */
    @Test
    fun theShiftsButtonOpensTheShiftCalendar() {
        courier.onFoot()
        val home = start.signIn()
        val shifts = home.findViewById<View>(R.id.button_edit_shifts)!!
        start.waitFor("the shifts button") { shifts.isShown }
        tap(courier.reach(home, shifts))
        // Any fragment under another tag gives null here, so the wait keeps polling until the
        // calendar's own tag is in main_content.
        fun calendar() = home.supportFragmentManager.findFragmentById(R.id.main_content)?.takeIf { it.tag == "CalendarFragment" }?.view
        start.waitFor("the shift calendar's dates") { (calendar()?.findViewById<RecyclerView>(R.id.recycler_date)?.adapter?.itemCount ?: 0) > 0 }
    }
}
