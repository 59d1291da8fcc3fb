/*
 * Compares old and new LicensePlate lists for the edit list. Rows match by combined() and count as
 * unchanged when equal; otherwise they yield a Bundle that names just the fields that changed.
 */
package vehicle.selection.adapter

import android.os.Bundle
import ru.renlero.flex.base.presentation.base.ListDiffCallback
import vehicle.LicensePlate

/**
 * These keys are shared with CarSelectionAdapter and CarSelectionDiffCallback, so renaming one
 * changes the partial updates of both lists.
 */
internal const val KEY_PAYLOAD_NUMBER = "KEY_PAYLOAD_NUMBER"
internal const val KEY_PAYLOAD_BRAND = "KEY_PAYLOAD_BRAND"

class CarEditDiffCallback(
    val oldItems: ArrayList<LicensePlate>,
    val newItems: List<LicensePlate>,
) : ListDiffCallback<LicensePlate>(oldItems, newItems) {

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItems[oldItemPosition].combined() == newItems[newItemPosition].combined()
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItems[oldItemPosition] == newItems[newItemPosition]
    }

    override fun computeChangePayload(oldItemPosition: Int, newItemPosition: Int): Bundle? {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]

        //Определение измененных полей
        val diffBundle = Bundle()

        // For example, a changed number with an equal brand gives a Bundle holding only
        // KEY_PAYLOAD_NUMBER with the new number.
        if (oldItem.number != newItem.number) {
            diffBundle.putString(KEY_PAYLOAD_NUMBER, newItem.number)
        }

        if (oldItem.brand != newItem.brand) {
            diffBundle.putString(KEY_PAYLOAD_BRAND, newItem.brand)
        }

        return diffBundle
    }
}
