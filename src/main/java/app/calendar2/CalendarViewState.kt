/*
 * Holds the calendar screen's date items and each date's shift items, keyed by date.
 */
package app.calendar2

import java.time.LocalDate

data class CalendarViewState(
    val dateItems: MutableList<DateItem>,
    val shifts: MutableMap<LocalDate, List<ShiftItem>>,
)
