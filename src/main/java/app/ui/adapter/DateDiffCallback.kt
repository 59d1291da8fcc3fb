/*
 * Tells the list diff which DateItem rows are the same entry, matching them by date, and whether
 * their contents changed, using full equality.
 */
package app.ui.adapter

import android.os.Bundle
import ru.renlero.flex.base.presentation.base.ListDiffCallback
import ru.renlero.flex.statistics.domain.model.DateItem

class DateDiffCallback(
    private val oldItems: ArrayList<DateItem>,
    private val newItems: List<DateItem>
) : ListDiffCallback<DateItem>(oldItems, newItems) {

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItems[oldItemPosition].date == newItems[newItemPosition].date
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return (oldItems[oldItemPosition] == newItems[newItemPosition])
    }

    /**
     * Returns a Bundle that holds KEY_PAYLOAD_IS_SELECTED only when the selection flag changed.
     * Otherwise the Bundle is empty, even if other fields differ.
     */
    override fun computeChangePayload(oldPosition: Int, newPosition: Int): Bundle {
        val oldItem = oldItems[oldPosition]
        val newItem = newItems[newPosition]

        return Bundle().apply {
            if (oldItem.isSelected != newItem.isSelected)
                putBoolean("KEY_PAYLOAD_IS_SELECTED", newItem.isSelected)
        }

    }

}
