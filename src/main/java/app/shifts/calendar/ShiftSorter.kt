package app.shifts.calendar

import schedule.Shift2

object ShiftSorter : (List<Shift2>) -> List<Shift2> {
    override fun invoke(shifts: List<Shift2>): List<Shift2> {
        // Sorts by address, then start, then end. compareBy puts null keys first.
        return  shifts.sortedWith(compareBy(ShiftItemSelector,FromDateSelector,ToDateSelector))
    }
}
