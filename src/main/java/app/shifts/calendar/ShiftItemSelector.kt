package app.shifts.calendar

import schedule.Shift2

/**
 * Primary sort key in ShiftSorter: the shift address.
 */
object ShiftItemSelector : (Shift2) -> Comparable<*>?{
    override fun invoke(item: Shift2): Comparable<*>? {
        return  item.address
    }
}
