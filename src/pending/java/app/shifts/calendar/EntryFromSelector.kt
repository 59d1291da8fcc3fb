package app.shifts.calendar

import schedule.Shift2

/**
 * Secondary sort key: start time, compared as a string, not as an instant.
 */
object EntryFromSelector : (Shift2) -> String {

    override fun invoke(shift: Shift2): String {
      return shift.timeRange.from
    }
}
