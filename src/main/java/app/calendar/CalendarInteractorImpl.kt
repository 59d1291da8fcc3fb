/*
 * Delegates calendar operations to the ShiftRepository and shapes its reads into ShiftCalendar
 * values. getCalendar zips the returned dates with the shifts in their span and groups them
 * through GroupShiftsByDay. The cancel and accept calls write first, then reload that one day.
 */
package app.calendar

import io.reactivex.Completable
import io.reactivex.Single
import java.time.LocalDate
import app.rx2.toJustSingle
import schedule.ShiftCalendar
import schedule.CalendarShift

class CalendarInteractorImpl(private val calendarRepository: ShiftRepository) : CalendarInteractor {

    override fun getToday(): LocalDate {
        return calendarRepository.today()
    }

    override fun currentShifts(): Completable {
        return calendarRepository.loadCalendar()
    }

    override fun observeOpened(): io.reactivex.Observable<Boolean> {
        return calendarRepository.observeAvailable()
    }

    override fun getDayShifts(date: LocalDate): io.reactivex.Single<ShiftCalendar.Day> {
        val shifts = calendarRepository.getShifts(date, date)
        // The mapper receives Any and casts it to the shift list; cast restores the Day type that
        // the Any-typed SwitchFunction erases.
        return shifts.map(SwitchFunction(0) { ShiftCalendar.Day(date, it as List<CalendarShift>) }).cast(ShiftCalendar.Day::class.java)
    }

    override fun getCalendar(date: LocalDate?): io.reactivex.Single<ShiftCalendar> {
        // Loads the shifts between the first and the last of the returned dates
        val datesWithShifts = calendarRepository.getShiftDates(date).flatMap<Any>(TypedFunction(0) {
            it as List<LocalDate>
            // The span comes from list order, not from sorting; an empty date list makes first()
            // throw and fails the Single.
            val startDate = it.first()
            val endDate = it.last()
            val dates = it.toJustSingle()
            val shifts = calendarRepository.getShifts(startDate, endDate)
            io.reactivex.rxkotlin.Singles.zip(dates, shifts)
        } as io.reactivex.functions.Function<List<LocalDate>, io.reactivex.SingleSource<Any>>)
        return datesWithShifts.map(PairFunction(0, GroupShiftsByDay)).cast(ShiftCalendar::class.java)
    }

    override fun cancelShiftForDay(shiftId: String, selectedDate: LocalDate): io.reactivex.Single<ShiftCalendar.Day> {
        // andThen subscribes to the day reload only after the cancel completes; a failed cancel
        // ends the chain with its error.
        return calendarRepository.cancelShift(shiftId).andThen(getDayShifts(selectedDate))
    }

    override fun acceptShiftsForDay(ids: Set<String>, selectedDate: LocalDate): io.reactivex.Single<ShiftCalendar.Day> {
        return calendarRepository.acceptShifts(ids).andThen(getDayShifts(selectedDate))
    }

}
