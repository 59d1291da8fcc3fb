/*
 * Second sort key for CalendarShiftSorter: the start of the shift's time range.
 */
package app.shifts.calendar

import schedule.CalendarShift

object EntryFromSelector : (CalendarShift) -> java.time.LocalDateTime {

    override fun invoke(shift: CalendarShift): java.time.LocalDateTime {
      return shift.timeRange.from
    }
}
