package statistics2

import app.statistics.source.OrdersByDateSource
import java.time.LocalDate
import ru.renlero.flex.statistics.domain.model.DateItem

class DateItemsUseCase(
    private val repository: OrdersByDateSource
) : DatesSource {
    override fun getDates(startDate: LocalDate?): List<DateItem> {
        // The range always ends at today's date in the device's default time zone; startDate is
        // passed on unchanged, even when null.
        val endDay = LocalDate.now()
        val dates = repository.getOrdersBetween(startDate, endDay)
        // The source returns a raw ArrayList; its elements are the date items.
        @Suppress("UNCHECKED_CAST")
        return dates as List<DateItem>
    }
}
