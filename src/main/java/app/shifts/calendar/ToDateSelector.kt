package app.shifts.calendar

import schedule.Shift2

/**
 * Last tie-breaker in ShiftSorter: the end of the time range.
 */
object ToDateSelector : (Shift2) -> Comparable<*>? {
    override fun invoke(item: Shift2): Comparable<*>? {
        return  item.timeRange.to
    }
}
