package app.shifts.calendar

import schedule.CalendarShift

/**
 * Gives a shift's time range end as the last sort key.
 */
object ToDateSelector : (CalendarShift) -> Comparable<*>? {
    override fun invoke(item: CalendarShift): Comparable<*>? {
        return  item.timeRange.to
    }
}
