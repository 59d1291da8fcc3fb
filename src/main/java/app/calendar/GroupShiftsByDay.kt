/*
 * Builds one Day per listed date, in list order, from a (dates, shifts) pair: with dates D1 and D2
 * and two shifts on D1, D2 gets an empty list; shifts on other dates are dropped.
 */
package app.calendar

import java.time.LocalDate
import schedule.ShiftCalendar
import schedule.CalendarShift

object GroupShiftsByDay : (Any) -> ShiftCalendar {
    override fun invoke(pair: Any): ShiftCalendar {
        pair as Pair<List<LocalDate>, List<CalendarShift>>
        val (dates, shifts) = pair
        val shiftMap = shifts.groupBy { it.date }
        val days = dates.map { date -> ShiftCalendar.Day(date, shiftMap[date] ?: emptyList()) }
        return ShiftCalendar(days)
    }
}
