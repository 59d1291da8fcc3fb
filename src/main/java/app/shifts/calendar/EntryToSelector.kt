package app.shifts.calendar

import schedule.Shift2

/**
 * Last sort key, breaking ties between equal address and start.
 */
object EntryToSelector : (Shift2) -> java.time.LocalDateTime {

    override fun invoke(shift: Shift2): java.time.LocalDateTime {
        return shift.timeRange.to
    }
}
