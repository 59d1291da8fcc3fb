package schedule.mapper

import app.calendar2.DateItem as DateItem2
import java.time.format.TextStyle
import java.util.Locale
import schedule.ShiftCalendar

class DayItemMapper {
    fun toDayItem(model: ShiftCalendar.Day, isSelected: Boolean): DateItem2 {
        val date = model.date
        // Short Russian weekday name, uppercased, regardless of the device locale.
        val dayName = date.dayOfWeek.getDisplayName(TextStyle.SHORT, Locale("ru")).uppercase()
        val dayNumber = date.dayOfMonth.toString()
        // True when at least one shift is active (planned); free slots alone leave it false.
        val hasShifts = model.shifts.any { it.isActive }
        return DateItem2(date, isSelected, hasShifts, dayName, dayNumber)
    }
}
