package app.calendar

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.time.LocalDate

/** The shift calendar's use cases: today, the calendar's days with their shifts, and booking or cancelling for a day. */
interface CalendarInteractor {

    fun getToday(): LocalDate

    fun currentShifts(): Completable

    fun observeOpened(): Observable<Boolean>

    fun getDayShifts(date: LocalDate): Single<*>

    fun getCalendar(date: LocalDate?): Single<*>

    fun cancelShiftForDay(shiftId: String, selectedDate: LocalDate): Single<*>

    fun acceptShiftsForDay(ids: Set<String>, selectedDate: LocalDate): Single<*>
}
