/*
 * Third sort key for CalendarShiftSorter: the end of the shift's time range.
 */
package app.shifts.calendar

import schedule.CalendarShift

object EntryToSelector : (CalendarShift) -> java.time.LocalDateTime {

    override fun invoke(shift: CalendarShift): java.time.LocalDateTime {
        return shift.timeRange.to
    }
}
