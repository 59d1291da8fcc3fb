/*
 * Returns a new list sorted by address, then start, then end; null keys sort first.
 */
package app.shifts.calendar

import schedule.CalendarShift

object ShiftSorter : (List<CalendarShift>) -> List<CalendarShift> {
    override fun invoke(shifts: List<CalendarShift>): List<CalendarShift> {
        return  shifts.sortedWith(compareBy(ShiftItemSelector,FromDateSelector,ToDateSelector))
    }
}
