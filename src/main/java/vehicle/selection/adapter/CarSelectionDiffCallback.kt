package vehicle.selection.adapter

import android.os.Bundle
import ru.renlero.flex.base.presentation.base.ListDiffCallback
import ui.car.CarSelectionItem

internal const val KEY_IS_SELECTED = "KEY_IS_SELECTED"

class CarSelectionDiffCallback(
    val oldItems: ArrayList<CarSelectionItem>,
    val newItems: List<CarSelectionItem>
) : ListDiffCallback<CarSelectionItem>(oldItems, newItems) {

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItems[oldItemPosition].summary == newItems[newItemPosition].summary
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // isChecked, number and brand count as content, so a change of any of them produces an
        // update.
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]
        return oldItem.isChecked == newItem.isChecked &&
            oldItem.number == newItem.number &&
            oldItem.brand == newItem.brand
    }

    /**
     * This runs when isChecked, number or brand differs. Each of them is added to the Bundle
     * only when it changed.
     */
    override fun computeChangePayload(oldItemPosition: Int, newItemPosition: Int): Bundle {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]

        //Определение измененных полей
        val diffBundle = Bundle()

        if (oldItem.number != newItem.number) {
            diffBundle.putString(KEY_PAYLOAD_NUMBER, newItem.number)
        }

        if (oldItem.brand != newItem.brand) {
            diffBundle.putString(KEY_PAYLOAD_BRAND, newItem.brand)
        }

        if (oldItem.isChecked != newItem.isChecked) {
            diffBundle.putBoolean(KEY_IS_SELECTED, newItem.isChecked)
        }
        return diffBundle
    }
}
