/*
 * Turns each CalendarShift into one shift item, keeping the input order: active shifts become
 * planned items and the rest become selected items.
 */
package schedule.mapper

import app.calendar2.ShiftItem
import java.time.LocalDateTime
import schedule.CalendarShift

class TimeSlotMapper {
    fun mapToItems(model: List<CalendarShift>): ArrayList<ShiftItem> {
        val items = ArrayList<ShiftItem>(model.size)
        model.forEach { model ->
            items.add(
                if (model.isActive) {
                    ShiftItem.PlannedShiftItem(
                        id = model.id,
                        startPoint = model.address,
                        timeRange = model.timeRange,
                        canCancelled = model.timeRange.from.isAfter(LocalDateTime.now())
                    )
                } else {
                    ShiftItem.SelectedShiftItem(model.id, model.address, model.timeRange, false, true)
                }
            )
        }
        return items
    }
}
