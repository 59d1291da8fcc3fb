package app.shifts.calendar

import schedule.Shift2

/**
 * Secondary sort key: start time, compared as a string, not as an instant.
 */
object EntryFromSelector : (Shift2) -> java.time.LocalDateTime {

    override fun invoke(shift: Shift2): java.time.LocalDateTime {
      return shift.timeRange.from
    }
}
