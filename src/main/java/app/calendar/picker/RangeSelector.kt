/*
 * Marks or clears a range of days in one week as WITHIN a selection, leaving unavailable days
 * untouched; range indexes must lie inside that week's days.
 */
package app.calendar.picker

import ru.renlero.flex.commonfeature.presentation.calendar.MonthWeek.DayModel

class RangeSelector(
        private val adapter: DatePickerAdapter,
        private val withinRange: Boolean
) : ((Int, IntRange) -> Unit) {

    override fun invoke(monthPosition: Int, dayPositionRange: IntRange) {
        adapter.items[monthPosition].days.let { days ->
            dayPositionRange.map { days[it] }
        }.forEach { dayModel ->
            if (dayModel.isAvailable) {
                dayModel.selectionMode = if (withinRange) DayModel.SelectionMode.WITHIN else DayModel.SelectionMode.NONE
            }
        }
    }
}
