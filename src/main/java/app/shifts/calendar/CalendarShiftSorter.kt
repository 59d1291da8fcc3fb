package app.shifts.calendar

import schedule.CalendarShift

object CalendarShiftSorter : (Any?) -> Any? {

    override fun invoke(shifts: Any?): Any? {
        // Sorts by address, then start, then end; the input must be a List<CalendarShift>.
        return (shifts as List<CalendarShift>).sortedWith(compareBy(EntryCodeSelector, EntryFromSelector, EntryToSelector))
    }
}
