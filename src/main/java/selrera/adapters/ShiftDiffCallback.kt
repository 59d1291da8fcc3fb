/*
 * Tells DiffUtil how ShiftItem lists change. Selectable and planned shifts keep their identity by
 * id and the header by its count, never across subtypes. Only a changed selection flag on a
 * selectable shift is sent as a payload.
 */
package selrera.adapters

import android.os.Bundle
import app.calendar2.ShiftItem
import ru.renlero.flex.base.presentation.base.ListDiffCallback

class ShiftDiffCallback(
    private val oldList: ArrayList<ShiftItem>,
    private val newList: List<ShiftItem>
) : ListDiffCallback<ShiftItem>(oldList, newList) {

    /**
     * Each clause checks that both sides have the same subtype before comparing with ==, so items
     * of different subtypes never count as equal here.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val areConfirmedShiftsIdentical = oldList[oldItemPosition] is ShiftItem.SelectedShiftItem
            && newList[newItemPosition] is ShiftItem.SelectedShiftItem
            && oldList[oldItemPosition] == newList[newItemPosition]

        val arePlannedShiftsIdentical = oldList[oldItemPosition] is ShiftItem.PlannedShiftItem
            && newList[newItemPosition] is ShiftItem.PlannedShiftItem
            && oldList[oldItemPosition] == newList[newItemPosition]

        val areShiftCountIdentical = oldList[oldItemPosition] is ShiftItem.ShiftCountItem
            && newList[newItemPosition] is ShiftItem.ShiftCountItem
            && oldList[oldItemPosition] == newList[newItemPosition]

        return areConfirmedShiftsIdentical || arePlannedShiftsIdentical || areShiftCountIdentical
    }

    /**
     * Example: a header whose count goes from 3 to 4 is a different item, so DiffUtil removes and
     * inserts it and never asks for its payload.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return when (val oldItem = oldList[oldItemPosition]) {
            is ShiftItem.SelectedShiftItem -> {
                val newItem = newList[newItemPosition]
                newItem is ShiftItem.SelectedShiftItem && oldItem.id == newItem.id
            }

            is ShiftItem.PlannedShiftItem -> {
                val newItem = newList[newItemPosition]
                newItem is ShiftItem.PlannedShiftItem && oldItem.id == newItem.id
            }

            is ShiftItem.ShiftCountItem -> {
                val newItem = newList[newItemPosition]
                newItem is ShiftItem.ShiftCountItem && oldItem.count == newItem.count
            }
        }
    }

    /**
     * Planned shifts and headers always get an empty Bundle. For a selectable shift only the
     * selection flag is diffed: unchecked to checked yields IS_SELECTED=true.
     */
    override fun computeChangePayload(oldItemPosition: Int, newItemPosition: Int): Bundle {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]

        val diffBundle = Bundle()

        if (oldItem is ShiftItem.SelectedShiftItem && newItem is ShiftItem.SelectedShiftItem) {
            if (oldItem.isSelected != newItem.isSelected) {
                diffBundle.putBoolean("KEY_PAYLOAD_IS_SELECTED", newItem.isSelected)
            }
        }

        return diffBundle
    }
}
