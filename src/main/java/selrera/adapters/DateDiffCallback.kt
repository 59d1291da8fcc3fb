/*
 * Tells DiffUtil how DateItem lists change. Rows keep their identity by calendar date, and a
 * changed row gets a Bundle with only the flags DateAdapter can update in place.
 */
package selrera.adapters

import android.os.Bundle
import app.calendar2.DateItem
import ru.renlero.flex.base.presentation.base.ListDiffCallback

class DateDiffCallback(
    private val oldList: ArrayList<DateItem>,
    private val newList: List<DateItem>
) : ListDiffCallback<DateItem>(oldList, newList) {

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].date == newList[newItemPosition].date
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition] == newList[newItemPosition]
    }

    /**
     * Example: a day that goes from selected with no shifts to unselected with shifts yields
     * IS_SELECTED=false and HAS_SHIFTS=true.
     */
    override fun computeChangePayload(oldItemPosition: Int, newItemPosition: Int): Bundle {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]

        val diffBundle = Bundle()

        if (oldItem.isSelected != newItem.isSelected) {
            diffBundle.putBoolean("KEY_PAYLOAD_IS_SELECTED", newItem.isSelected)
        }

        if (oldItem.hasShifts != newItem.hasShifts) {
            diffBundle.putBoolean("KEY_PAYLOAD_HAS_SHIFTS", newItem.hasShifts)
        }

        return diffBundle
    }
}
