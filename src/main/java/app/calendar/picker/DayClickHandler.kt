package app.calendar.picker

/** What a tapped day cell reports: the day's time in milliseconds. */
typealias DayClickHandler = (Long) -> Unit
