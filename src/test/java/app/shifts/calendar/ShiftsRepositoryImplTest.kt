package app.shifts.calendar

import android.app.NotificationManager
import app.context.TasksPreferences
import app.factory.ResourceStrings
import app.notify2.NotificationDispatcher
import backend.LocalBackend
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.renlero.flex.selrera.data.ShiftApi
import ru.renlero.flex.selrera.data.model.AddressRaw
import ru.renlero.flex.selrera.data.model.ShiftRaw
import ru.renlero.flex.selrera.data.model.ShiftsResponseRaw
import ru.renlero.flex.selrera.data.model.TimeSlotRaw
import time.ClockService
import time2.TrueTimeInteractor
import java.lang.reflect.Proxy
import java.time.LocalDate
import java.util.Date

/** Shift calendar job: the app's shift repository reads the planned shifts from the stand-in; a booking and a cancel are held. */
@RunWith(RobolectricTestRunner::class)
class ShiftsRepositoryImplTest {

    @Test
    fun shiftsAreBookedAndCancelledOnTheServer() {
        val app = RuntimeEnvironment.getApplication()
        val now = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(TrueTimeInteractor::class.java)) { _, method, _ ->
            if (method.name == "now") Date() else null
        } as TrueTimeInteractor
        val preferences = TasksPreferences(app)
        val shifts = ShiftsRepositoryImpl(
            LocalBackend.api(ShiftApi::class.java),
            ShiftsResponseRaw.MapperToShifts(ShiftRaw.MapperToShift(AddressRaw.MapperToAddressText(), TimeSlotRaw.MapperToTimeRange())),
            ClockService(now),
            preferences,
            NotificationDispatcher(app, app.getSystemService(NotificationManager::class.java)!!, ResourceStrings(app)),
        )
        fun booked() = shifts.getShifts(LocalDate.of(2026, 12, 16), LocalDate.of(2026, 12, 17))
            .blockingGet().filter { it.isActive }.map { it.id }

        shifts.loadCalendar().blockingAwait()
        assertEquals(true, preferences.hasPlannedShift.value)
        assertEquals(14, shifts.getShiftDates(null).blockingGet().size)
        assertEquals(listOf("S-2"), booked())

        shifts.acceptShifts(setOf("S-1")).blockingAwait()
        assertEquals(listOf("S-1", "S-2"), booked())
        assertEquals(false, preferences.hasPlannedShift.value)

        shifts.cancelShift("S-2").blockingAwait()
        assertEquals(listOf("S-1"), booked())
    }
}
