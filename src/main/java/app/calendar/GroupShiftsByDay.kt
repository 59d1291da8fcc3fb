package app.calendar

import java.time.LocalDate
import schedule.Calendar2
import schedule.CalendarShift

object GroupShiftsByDay : (Any) -> Calendar2 {
    override fun invoke(pair: Any): Calendar2 {
        pair as Pair<List<LocalDate>, List<CalendarShift>>
        val (dates, shifts) = pair
        val shiftMap = shifts.groupBy { it.date }
        // Every date yields a Day, empty when it has no shifts; shifts on unlisted dates are
        // dropped.
        val days = dates.map { date -> Calendar2.Day(date, shiftMap[date] ?: emptyList()) }
        return Calendar2(days)
    }
}
