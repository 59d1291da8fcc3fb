package app.calendar

import android.app.NotificationManager
import app.context.TasksPreferences
import app.factory.ResourceStrings
import app.notify2.NotificationDispatcher
import app.shifts.calendar.ShiftsRepositoryImpl
import backend.LocalBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.renlero.flex.selrera.data.ShiftApi
import ru.renlero.flex.selrera.data.model.AddressRaw
import ru.renlero.flex.selrera.data.model.ShiftRaw
import ru.renlero.flex.selrera.data.model.ShiftsResponseRaw
import ru.renlero.flex.selrera.data.model.TimeSlotRaw
import schedule.Calendar2
import time.ClockService
import time2.TrueTimeInteractor
import java.lang.reflect.Proxy
import java.time.LocalDate
import java.util.Date

/** Shift calendar job: the calendar's use cases list the days with their shifts, and book and cancel a day's shift on the stand-in. */
@RunWith(RobolectricTestRunner::class)
class CalendarInteractorTest {

    @Test
    fun daysListTheirShiftsAndABookingIsShownAgainForTheDay() {
        val app = RuntimeEnvironment.getApplication()
        val now = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(TrueTimeInteractor::class.java)) { _, method, _ ->
            if (method.name == "now") Date() else null
        } as TrueTimeInteractor
        val calendar = CalendarInteractor2(
            ShiftsRepositoryImpl(
                LocalBackend.api(ShiftApi::class.java),
                ShiftsResponseRaw.MapperToShifts(ShiftRaw.MapperToShift(AddressRaw.MapperToAddressText(), TimeSlotRaw.MapperToTimeRange())),
                ClockService(now),
                TasksPreferences(app),
                NotificationDispatcher(app, app.getSystemService(NotificationManager::class.java)!!, ResourceStrings(app)),
            )
        )
        assertEquals(LocalDate.now(), calendar.getToday())
        val days = (calendar.getCalendar(null).blockingGet() as Calendar2).days
        assertEquals(14, days.size)
        assertEquals(LocalDate.now().minusDays(10), days.first().date)

        // The example data's shifts stand on 2026-12-16.
        val date = LocalDate.of(2026, 12, 16)
        val day = calendar.getDayShifts(date).blockingGet() as Calendar2.Day
        assertTrue(day.shifts.isNotEmpty() && day.shifts.all { it.date == date })
        val shift = day.shifts.first()

        // Booking a free shift (or cancelling a booked one) shows the day with it changed; the opposite call restores it.
        fun book(on: Boolean) = (if (on) calendar.acceptShiftsForDay(setOf(shift.id), date) else calendar.cancelShiftForDay(shift.id, date))
            .blockingGet() as Calendar2.Day
        assertEquals(!shift.isActive, book(!shift.isActive).shifts.first { it.id == shift.id }.isActive)
        assertEquals(day.shifts.map { it.id to it.isActive }, book(shift.isActive).shifts.map { it.id to it.isActive })
    }
}
