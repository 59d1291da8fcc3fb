/*
 * Groups calendar shifts by day, each Day pairing one date with its shifts.
 */
package schedule

import java.time.LocalDate

data class ShiftCalendar(val days: List<Day>) {
    data class Day(val date: LocalDate, val shifts: List<CalendarShift>)
}
