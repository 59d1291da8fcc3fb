package ru.renlero.flex.selrera

import android.view.View
import android.widget.CompoundButton
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.LocalBackend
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
import ru.renlero.flex.account.AccountScreens.profile
import ru.renlero.flex.account.AccountScreens.texts
import ru.renlero.flex.account.AccountScreens.top
import start.StartedApp
import start.tap
import java.time.LocalDate

/** Shift calendar from the app's start: the profile's shifts item, a day tapped, its free shift tapped (Apply enabled) and booked with a tap, held by the stand-in, shown again as planned and cancelled; a day with a planned shift marked among the dates. */
@RunWith(RobolectricTestRunner::class)
@Config(application = OzonFlexApp::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ShiftCalendarJobTest {
    @get:Rule
    val start = StartedApp()

    private fun held() = LocalBackend.db.getAsJsonArray("plannedShifts").first { it.asJsonObject.get("id").asString == "S-1" }.asJsonObject.get("selected").asBoolean

    private val day = LocalDate.now().plusDays(1)
    private val shifts = LocalBackend.db.getAsJsonArray("plannedShifts").deepCopy()

    @After
    fun restoreShifts() = LocalBackend.db.add("plannedShifts", shifts)

    /** The rows [list] shows on the screen. */
    private fun shown(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }

    /** The calendar opened from the profile, on [day] (the dates swiped on until it shows), once its shifts show. */
    private fun calendarDay(home: FragmentActivity, menu: Fragment = profile(home)): View {
        tap(menu.requireView().findViewById<View>(R.id.view_item_calendar)!!)
        val calendar = top(home, "CalendarFragment").requireView()
        val dates = calendar.findViewById<RecyclerView>(R.id.recycler_date)!!
        start.waitFor("dates") { dates.adapter!!.itemCount > 0 }
        fun cell() = shown(dates).firstOrNull { day.dayOfMonth.toString() in texts(it) && it.left >= 0 && it.right <= dates.width }
        start.waitFor("${day.dayOfMonth} among the dates") { (cell() != null).also { if (!it) dates.scrollBy(dates.width / 2, 0) } }
        tap(cell()!!)
        start.waitFor("shifts") { shown(calendar.findViewById(R.id.recycler_shift)!!).any { "Moscow, Warehouse North" in texts(it) } }
        return calendar
    }

    /** Puts the example data's shift S-1 on [day], booked ([selected]) or free. */
    private fun shiftTomorrow(selected: Boolean) {
        LocalBackend.db.getAsJsonArray("plannedShifts").map { it.asJsonObject }.first { it.get("id").asString == "S-1" }.apply {
            addProperty("selected", selected)
            getAsJsonObject("time_slot").addProperty("from", "${day}T09:00:00+03:00")
            getAsJsonObject("time_slot").addProperty("to", "${day}T18:00:00+03:00")
        }
    }

    private fun shift(calendar: View) = shown(calendar.findViewById(R.id.recycler_shift)!!).first { "Moscow, Warehouse North" in texts(it) }

    @Test
    fun aFreeShiftIsBookedShownAsPlannedAndCancelled() {
        // The example data's free shift, put on tomorrow so that it can still be cancelled.
        shiftTomorrow(selected = false)
        val home = start.signIn()
        var calendar = calendarDay(home)
        tap(shift(calendar))
        start.waitFor("the shift picked") { shift(calendar).findViewById<CompoundButton>(R.id.checkbox_shift_select)!!.isChecked }
        val apply = calendar.findViewById<View>(R.id.button_accept_shift)!!
        assertTrue(apply.isEnabled)
        tap(apply)
        start.waitFor("booking held") { held() }

        home.onBackPressedDispatcher.onBackPressed()
        calendar = calendarDay(home, top(home, "ProfileFragment"))
        val planned = shift(calendar).findViewById<View>(R.id.button_cancel_shift)!!
        assertTrue(planned.isShown)
        tap(planned)
        start.waitFor("booking cancelled") { !held() }
    }

    @Test
    fun aDayWithAPlannedShiftShowsItsIndicator() {
        // The example data's shift, booked already and put on tomorrow, the only shift of that day.
        shiftTomorrow(selected = true)
        val dates = calendarDay(start.signIn()).findViewById<RecyclerView>(R.id.recycler_date)!!
        val cell = shown(dates).first { day.dayOfMonth.toString() in texts(it) && it.left >= 0 && it.right <= dates.width }
        assertTrue(cell.findViewById<View>(R.id.image_indicator)!!.isShown)
    }
}
