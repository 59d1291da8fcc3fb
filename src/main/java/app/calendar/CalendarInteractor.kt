package app.calendar

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.time.LocalDate
import schedule.Calendar2

/** The shift calendar's use cases: today, the calendar's days with their shifts, and booking or cancelling for a day. */
interface CalendarInteractor {

    fun getToday(): LocalDate

    fun currentShifts(): Completable

    fun observeOpened(): Observable<Boolean>

    fun getDayShifts(date: LocalDate): Single<Calendar2.Day>

    fun getCalendar(date: LocalDate?): Single<Calendar2>

    fun cancelShiftForDay(shiftId: String, selectedDate: LocalDate): Single<Calendar2.Day>

    fun acceptShiftsForDay(ids: Set<String>, selectedDate: LocalDate): Single<Calendar2.Day>

    /** The calendar screen's names for getToday and the two bookings. */
    fun today(): LocalDate = getToday()

    fun cancelShift(shiftId: String, selectedDate: LocalDate): Single<Calendar2.Day> = cancelShiftForDay(shiftId, selectedDate)

    fun acceptShifts(ids: Set<String>, selectedDate: LocalDate): Single<Calendar2.Day> = acceptShiftsForDay(ids, selectedDate)
}
