/*
 * Models one calendar week row as a list of day cells. Each cell holds availability, display text,
 * its time and a mutable selection mode whose drawable and text color drive how the cell is drawn.
 */
package ru.renlero.flex.commonfeature.presentation.calendar

import app.rx2.firstDayOfMonth
import java.util.Date
import ru.renlero.flex.R

data class MonthWeek(
    val days: List<DayModel>
) {

    /**
     * Uses the first cell with non-empty day text and returns that day's firstDayOfMonth time. It
     * throws NoSuchElementException if every cell is blank.
     */
    val firstAvailableMillis: Long
        get() = Date(days.first { it.dayOfMonth.isNotEmpty() }.timeInMillis).firstDayOfMonth().time

    data class DayModel(
        val isAvailable: Boolean,
        val dayOfMonth: String,
        val timeInMillis: Long,
        var selectionMode: SelectionMode = SelectionMode.NONE
    ) {

        /**
         * START, END and SINGLE use the negative text color, while NONE and WITHIN keep the
         * primary color.
         */
        enum class SelectionMode(
            val backgroundRes: Int,
            val textColorRes: Int
        ) {
            NONE(R.drawable.bg_day_selection_none, R.color.textColorPrimary),
            START(R.drawable.bg_day_selection_start, R.color.textColorPrimaryNegative),
            END(R.drawable.bg_day_selection_end, R.color.textColorPrimaryNegative),
            SINGLE(R.drawable.bg_day_selection_single, R.color.textColorPrimaryNegative),
            WITHIN(R.drawable.bg_day_selection_within, R.color.textColorPrimary)
        }
    }
}
