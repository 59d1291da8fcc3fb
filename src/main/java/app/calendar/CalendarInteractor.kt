package app.calendar

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.time.LocalDate
import schedule.ShiftCalendar

/** The shift calendar's use cases: today, the calendar's days with their shifts, and booking or cancelling for a day. */
interface CalendarInteractor {

    fun getToday(): LocalDate

    fun currentShifts(): Completable

    fun observeOpened(): Observable<Boolean>

    fun getDayShifts(date: LocalDate): Single<ShiftCalendar.Day>

    fun getCalendar(date: LocalDate?): Single<ShiftCalendar>

    fun cancelShiftForDay(shiftId: String, selectedDate: LocalDate): Single<ShiftCalendar.Day>

    fun acceptShiftsForDay(ids: Set<String>, selectedDate: LocalDate): Single<ShiftCalendar.Day>

    /** The calendar screen's names for getToday and the two bookings. */
    fun today(): LocalDate = getToday()

    fun cancelShift(shiftId: String, selectedDate: LocalDate): Single<ShiftCalendar.Day> = cancelShiftForDay(shiftId, selectedDate)

    fun acceptShifts(ids: Set<String>, selectedDate: LocalDate): Single<ShiftCalendar.Day> = acceptShiftsForDay(ids, selectedDate)
}
