/*
 * Gives a shift's address as the first sort key.
 */
package app.shifts.calendar

import schedule.CalendarShift

object ShiftItemSelector : (CalendarShift) -> Comparable<*>?{
    override fun invoke(item: CalendarShift): Comparable<*>? {
        return  item.address
    }
}
