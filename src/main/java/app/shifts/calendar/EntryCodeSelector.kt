package app.shifts.calendar

import schedule.Shift2

/**
 * Primary sort key for CalendarShiftSorter: shifts are ordered by address first.
 */
object EntryCodeSelector : (Shift2) -> String {

    override fun invoke(shift: Shift2): String {
       return shift.address
    }
}
