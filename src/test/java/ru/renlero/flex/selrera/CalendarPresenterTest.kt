package ru.renlero.flex.selrera

import android.app.NotificationManager
import app.calendar.CalendarInteractor2
import app.calendar2.DayShiftsState
import app.calendar2.ShiftItem
import app.context.TasksPreferences
import app.di3.AppComponent
import app.di3.RouterProvider
import app.di3.SchedulersFactoryProvider
import app.di3.UnknownErrorSenderProvider
import app.factory.ResourceStrings
import app.notify2.NotificationDispatcher
import app.scheduling.SchedulersComponent
import app.shifts.calendar.ShiftsRepositoryImpl
import backend.LocalBackend
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import java.time.LocalDate
import java.util.Date
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import reporting.UnknownErrorSender
import ru.renlero.flex.navigation.core.router.Router
import ru.renlero.flex.selrera.data.ShiftApi
import ru.renlero.flex.selrera.data.model.AddressRaw
import ru.renlero.flex.selrera.data.model.ShiftRaw
import ru.renlero.flex.selrera.data.model.ShiftsResponseRaw
import ru.renlero.flex.selrera.data.model.TimeSlotRaw
import ru.renlero.flex.selrera.presentation.CalendarPresenterFactory
import ru.renlero.flex.selrera.presentation.CalendarStateView
import ru.renlero.flex.selrera.presentation.CalendarView
import time.ClockService
import time2.TrueTimeInteractor

/**
 * Shift calendar job through the calendar's presenter as its factory builds it: the stand-in's days and a day's
 * shifts are shown; a picked shift is booked on the server and shown as planned; cancelling it frees it again.
 */
@RunWith(RobolectricTestRunner::class)
class CalendarPresenterTest {

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertTrue(done())
    }

    @Test
    fun aPickedShiftIsBookedAndCancelledOnTheServer() {
        val app = RuntimeEnvironment.getApplication()
        val now = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(TrueTimeInteractor::class.java)) { _, method, _ ->
            if (method.name == "now") Date() else null
        } as TrueTimeInteractor
        val deps = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppComponent::class.java)) { _, method, _ ->
            when (method.name) {
                "router" -> Router(emptySet())
                "getUnknownErrorSender" -> object : UnknownErrorSender {
                    override fun sendToDevelopers(throwable: Throwable, errorId: String) {}
                }
                "schedulersFactory" -> object : SchedulersComponent {
                    override fun getIoScheduler() = Schedulers.trampoline()
                    override fun getMainScheduler() = Schedulers.trampoline()
                }
                else -> null
            }
        } as AppComponent
        val calendar = CalendarInteractor2(
            ShiftsRepositoryImpl(
                LocalBackend.api(ShiftApi::class.java),
                ShiftsResponseRaw.MapperToShifts(ShiftRaw.MapperToShift(AddressRaw.MapperToAddressText(), TimeSlotRaw.MapperToTimeRange())),
                ClockService(now),
                TasksPreferences(app),
                NotificationDispatcher(app, app.getSystemService(NotificationManager::class.java)!!, ResourceStrings(app)),
            )
        )
        val presenter = CalendarPresenterFactory(
            Provider { ResourceStrings(app) },
            Provider { calendar },
            SchedulersFactoryProvider(deps),
            UnknownErrorSenderProvider(deps),
            RouterProvider(deps),
        ).get() as CalendarView
        val dates = mutableListOf<Int>()
        val states = mutableListOf<DayShiftsState>()
        val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CalendarStateView::class.java)) { _, method, args ->
            when (method.name) {
                "showDates" -> dates += (args[0] as List<*>).size
                "renderState" -> states += args[0] as DayShiftsState
            }
            null
        } as CalendarStateView
        fun shown() = when (val state = states.last()) {
            is DayShiftsState.ShiftsContent -> state.shiftItems
            is DayShiftsState.ShiftsUpdate -> state.shiftItems
            is DayShiftsState.ShiftsPending -> state.shiftItems
            else -> emptyList()
        }
        fun held(id: String) = LocalBackend.db.getAsJsonArray("plannedShifts")
            .first { it.asJsonObject.get("id").asString == id }.asJsonObject.get("selected").asBoolean

        // Another test may have left the example's 2026-12-16 shift booked: it starts free here.
        LocalBackend.db.getAsJsonArray("plannedShifts").forEach { if (it.asJsonObject.get("id").asString == "S-1") it.asJsonObject.addProperty("selected", false) }
        presenter.attachView(view)
        waitFor { dates.isNotEmpty() }
        assertEquals(14, dates.last())

        // The example data's shifts stand on 2026-12-16.
        presenter.showSelectedDate(LocalDate.of(2026, 12, 16))
        ShadowLooper.idleMainLooper()
        val free = shown().filterIsInstance<ShiftItem.SelectedShiftItem>().first()
        presenter.showShiftAccepted(free.id)
        ShadowLooper.idleMainLooper()
        assertTrue(shown().filterIsInstance<ShiftItem.SelectedShiftItem>().first { it.id == free.id }.isSelected)

        presenter.hideLoading()
        waitFor { held(free.id) }
        waitFor { shown().filterIsInstance<ShiftItem.PlannedShiftItem>().any { it.id == free.id } }

        presenter.showShiftCancelled(free.id)
        waitFor { !held(free.id) }
    }
}
