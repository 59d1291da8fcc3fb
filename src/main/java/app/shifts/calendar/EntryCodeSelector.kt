package app.shifts.calendar

import schedule.CalendarShift

/**
 * Primary sort key for CalendarShiftSorter: shifts are ordered by address first.
 */
object EntryCodeSelector : (CalendarShift) -> String {

    override fun invoke(shift: CalendarShift): String {
       return shift.address
    }
}
