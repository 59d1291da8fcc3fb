package app.calendar.picker

/** A click on a date picker day, with the day's time in milliseconds (DayClickListener). */
typealias DayClickHandler = (Long) -> Unit
