package app.calendar

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.time.LocalDate
import schedule.CalendarShift

/**
 * The courier's planned shifts (v1/shifts): whether booking is open, the shifts of a date range,
 * booking and cancelling, and the dates the calendar lists.
 */
interface ShiftRepository {

    fun loadCalendar(): Completable

    fun observeAvailable(): Observable<Boolean>

    fun acceptShifts(ids: Set<String>): Completable

    fun cancelShift(id: String): Completable

    fun getShifts(from: LocalDate, to: LocalDate): Single<List<CalendarShift>>

    fun getShiftDates(date: LocalDate?): Single<List<LocalDate>>

    fun today(): LocalDate
}
