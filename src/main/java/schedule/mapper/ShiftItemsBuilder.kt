/*
 * Joins planned and selected shift items into one list, with each group preceded by its own header
 * item.
 */
package schedule.mapper

import app.calendar2.ShiftItem
import ru.renlero.flex.R

class ShiftItemsBuilder {
    fun buildShiftItems(
        plannedShiftItems: List<ShiftItem>,
        selectedShiftItems: List<ShiftItem>,
    ): ArrayList<ShiftItem> {
        val shiftItems = arrayListOf<ShiftItem>()
        // An empty group gets no header, so two empty inputs give an empty list; for example, 2
        // planned and 0 selected give 3 items.
        if (plannedShiftItems.isNotEmpty()) {
            shiftItems.add(
                ShiftItem.ShiftCountItem(R.string.header_confirmed_shifts)
            )
            shiftItems.addAll(plannedShiftItems)
        }
        if (selectedShiftItems.isNotEmpty()) {
            shiftItems.add(
                ShiftItem.ShiftCountItem(R.string.header_record_shifts)
            )
            shiftItems.addAll(selectedShiftItems)
        }
        return shiftItems
    }
}
