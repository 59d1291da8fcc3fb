/*
 * Serves calendar shifts from an in-memory ShiftsResponseRaw and simulates accept and cancel with
 * timed completions. acceptShifts and cancelShift rewrite the selection flags at once through
 * updateShiftFlags, so a later getShifts call sees the change. loadCalendar pushes plannedState
 * through ShiftStateUpdater into preferences, and observeAvailable reads it back.
 */
package app.shifts.calendar

import app.calendar.ShiftRepository
import app.context.TasksPreferences
import app.notify2.NotificationChannels
import extensions.RxUtils
import app.rx2.countDaysInclusive
import app.rx2.toLocalDate as toLocalDate2
import app.rx2.truncateToDayStart
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import time.ClockService
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.util.concurrent.TimeUnit
import ru.renlero.flex.selrera.data.model.AddressRaw
import ru.renlero.flex.selrera.data.model.PlannedShiftStateResponseRaw
import ru.renlero.flex.selrera.data.model.ShiftRaw
import ru.renlero.flex.selrera.data.model.ShiftsResponseRaw
import ru.renlero.flex.selrera.data.model.TimeSlotRaw

class CalendarShiftRepository(
   val shiftResponseMapper: ShiftsResponseRaw.MapperToShifts,
   val trueTime: ClockService,
   val tasksPreferences: TasksPreferences,
   val pushNotificationManager: NotificationChannels
) : ShiftRepository {

    /**
     * updateShiftFlags replaces this as a whole and never changes it in place, so a Single that
     * has already captured the old value still emits it.
     */
    var shifts: ShiftsResponseRaw
    val plannedState = PlannedShiftStateResponseRaw(true)

    init {
        // Two entries share id 3556786, so a flag change for that id updates both of them.
        shifts = ShiftsResponseRaw(
            listOf(
                ShiftRaw(
                    "3556788",
                    AddressRaw("Примерная обл., г. Образцово, ул. Тестовая, д. 1, стр. 1, кв. 1, подъезд 1, этаж 1"),
                        false,
                    TimeSlotRaw("2024-12-20T15:00:00+03:00", "2024-12-20T23:00:00+03:00")
                ),
                ShiftRaw(
                    "3556786",
                    AddressRaw("Примерная обл., г. Образцово, ул. Тестовая, д. 1, стр. 1, кв. 1, подъезд 1, этаж 1"),
                    true,
                    TimeSlotRaw("2024-12-20T15:00:00+03:00", "2024-12-20T23:00:00+03:00")
                ),
                ShiftRaw(
                    "3556786",
                    AddressRaw("Примерная обл., г. Образцово, ул. Тестовая, д. 1, стр. 1, кв. 1, подъезд 1, этаж 1"),
                    true,
                    TimeSlotRaw("2024-12-20T09:00:00+03:00", "2024-12-20T23:00:00+03:00")
                )
            )
        )
    }

    /**
     * Загрузка календаря (информация о смене)
     */
    override fun loadCalendar(): Completable {
        val s =  RxUtils.toJustSingle<Any>(plannedState)
        val stateUpdater = ShiftStateUpdater(this)
        val resultMapper = ResultMapper(0,stateUpdater)
        // The state update runs at subscription, not here. Completable.fromSingle drops the Unit
        // from ResultMapper kind 0, and each subscription repeats the update.
        val updatedState = s.map(resultMapper)
        return Completable.fromSingle(updatedState)
    }

    /**
     * Статус доступности смены
     */
    override fun observeAvailable(): Observable<Boolean> {
        return tasksPreferences.hasPlannedShift.asObservable()
    }

    /**
     * Принятие смены
     */
    override fun acceptShifts(ids: Set<String>): Completable {
        // The flags change when acceptShifts is called, not at subscription. The 1-second timer
        // only delays completion and ClearAcceptingAction.
        updateShiftFlags(ids, true)
        val s = Completable.timer(1L, TimeUnit.SECONDS)
        val clearAccepting = ClearAcceptingAction(this)
        val delayedClear = s.doOnComplete(clearAccepting)
        val errorMapper = MappingFunction(0,AcceptShiftFailedErrorMapper)
        // Any error in the timer chain is replaced by the CompletableSource that MappingFunction
        // builds from AcceptShiftFailedErrorMapper.
        return delayedClear.onErrorResumeNext(errorMapper as io.reactivex.functions.Function<Throwable, io.reactivex.CompletableSource>)
    }

    /**
     * Отклонение смены
     */
    override fun cancelShift(id: String): Completable {
        // As in acceptShifts, the flag is cleared at call time. The value 1 is discarded, and the
        // Completable finishes 2 seconds after subscription.
        updateShiftFlags(setOf(id), false)
        val s = Single.just(1)
        val delayed = s.delay( 2L,TimeUnit.SECONDS)
        return Completable.fromSingle(delayed)
    }

    /**
     * Загрузка смен
     */
    override fun getShifts(from: LocalDate, to: LocalDate): Single<List<schedule.CalendarShift>> {
        // Captures the response current at call time, so later flag changes do not reach this
        // Single.
        val s = Single.just(shifts)
        val responseMapper = ListResultMapper(0) { shiftResponseMapper.apply(it as ShiftsResponseRaw) }
        val mappedShifts = s.map(responseMapper)
        // ListResultMapper and ShiftListMapper with kind 0 throw ClassCastException unless their
        // function returns a List.
        val shiftSorter = ShiftListMapper(0,CalendarShiftSorter)
        val sortedShifts = mappedShifts.map(shiftSorter)
        return sortedShifts as Single<List<schedule.CalendarShift>>
    }

    /**
     * Даты календаря начиная с десяти дней до текущей даты
     */
    override fun getShiftDates(date: LocalDate?): Single<List<LocalDate>> {
        val currentDate = trueTime.currentDate()
        currentDate.truncateToDayStart()
        val currentMillis = currentDate.time
        // Ten days is 864,000,000 ms. For example, a current date of 20 March gives offsetDate 10
        // March, and the default list runs from 10 to 23 March.
        val offsetMillis = currentMillis - 10 * 24 * 60 * 60 * 1000L
        val offsetDate = Instant.ofEpochMilli(offsetMillis)
            .atZone(ZoneId.systemDefault())
            .toLocalDate()

        // A future date stretches the range through that date, never below the 14 days,
        // offsetDate through offsetDate+13, that are listed otherwise.
        val daysToAdd = if (date != null && date.isAfter(today())) {
            maxOf(countDaysInclusive(offsetDate, date), 14L)
        } else {
            14L
        }

        val calendarDates = ArrayList<LocalDate>()

        // Adds offsetDate plus 0 through daysToAdd-1 days, so the dates are consecutive and begin
        // ten days back.
        for (i in 0 until daysToAdd) {
            calendarDates.add(offsetDate.plusDays(i))
        }
        return  RxUtils.toJustSingle<List<LocalDate>>(calendarDates)
    }

    fun updateShiftFlags(ids: Set<String>, flag: Boolean) {
        // Each shift whose id is in ids gets selected = flag. Ids with no matching shift are
        // ignored, and a null shift list stays null.
        val list = shifts.shifts ?.map { shift ->
            if (shift.id in ids) shift.copy(selected = flag) else shift
        }
        shifts = shifts.copy(shifts = list)
    }

    override fun today(): LocalDate {
        // Reads the same clock as getShiftDates, converted with the toLocalDate extension imported
        // as toLocalDate2.
        return trueTime.currentDate().toLocalDate2()
    }
}
