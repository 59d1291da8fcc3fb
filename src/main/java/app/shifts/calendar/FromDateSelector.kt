package app.shifts.calendar

import schedule.Shift2

/**
 * Secondary sort key in ShiftSorter: the start of the time range.
 */
object FromDateSelector : (Shift2) -> Comparable<*>? {
    override fun invoke(item: Shift2): Comparable<*>? {
        return  item.timeRange.from
    }
}
