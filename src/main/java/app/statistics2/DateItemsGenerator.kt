/*
 * Produces a 14-day list of DateItem entries ending at a given day, oldest first. Each entry holds
 * the day-of-month number, the upper-cased result of formatDate with pattern "E", and a selection
 * flag.
 */
package app.statistics2

import app.rx2.formatDate
import app.statistics.source.OrdersByDateSource
import ru.renlero.flex.statistics.domain.model.DateItem
import java.time.LocalDate
import java.util.Locale

class DateItemsGenerator : OrdersByDateSource  {
    // Builds the days up to and including endDay; without a selected day the last one is checked.
    override fun getOrdersBetween(startDay: LocalDate?, endDay: LocalDate): ArrayList<DateItem> {
        return ArrayList<DateItem>(DEFAULT_DAYS_RANGE).apply {
            (DEFAULT_DAYS_RANGE - 1 downTo 0).forEach {
                val day = endDay.minusDays(it.toLong())
                val number = day.dayOfMonth.toString()

                // A non-null startDay selects only an equal day, so a startDay outside the range
                // leaves every entry unselected.
                val isChecked = startDay?.isEqual(day) ?: (it == 0)
                // Locale.ROOT keeps the upper-casing the same whatever the device locale is.
                val title = formatDate("E", day).uppercase(Locale.ROOT)
                this.add(
                    DateItem(
                        date = day,
                        dayNumber = number,
                        dayName = title,
                        isSelected = isChecked
                    )
                )
            }
        }
    }

    private companion object {
        private const val DEFAULT_DAYS_RANGE = 14
    }

}
