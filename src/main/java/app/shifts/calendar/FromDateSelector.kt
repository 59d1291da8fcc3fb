/*
 * Gives a shift's time range start as a sort key.
 */
package app.shifts.calendar

import schedule.CalendarShift

object FromDateSelector : (CalendarShift) -> Comparable<*>? {
    override fun invoke(item: CalendarShift): Comparable<*>? {
        return  item.timeRange.from
    }
}
