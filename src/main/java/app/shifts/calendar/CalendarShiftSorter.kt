package app.shifts.calendar

import schedule.Shift2

object CalendarShiftSorter : (Any?) -> Any? {

    override fun invoke(shifts: Any?): Any? {
        // Sorts by address, then start, then end; the input must be a List<Shift2>.
        return (shifts as List<Shift2>).sortedWith(compareBy(EntryCodeSelector, EntryFromSelector, EntryToSelector))
    }
}
