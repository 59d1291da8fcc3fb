package app.calendar2

import java.time.LocalDate

/**
 * Shift lists are keyed by date, separately from the dateItems strip.
 */
data class CalendarViewState(
    val dateItems: List<DateItem>,
    val shifts: Map<LocalDate, List<ShiftItem>>,
)
