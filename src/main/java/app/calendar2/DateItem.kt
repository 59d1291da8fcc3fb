/*
 * Describes one calendar date cell: its date, selection state, whether it has shifts, and its
 * display labels.
 */
package app.calendar2

import java.time.LocalDate

data class DateItem(
    val date: LocalDate,
    val isSelected: Boolean,
    val hasShifts: Boolean,

    val dayName: String,
    val dayNumber: String,
)
