/*
 * Supplies item comparisons for a list diff of chooser bottom-sheet items, reading both lists by
 * position.
 */
package app.chooser

import ru.renlero.flex.base.presentation.base.ListDiffCallback
import ru.renlero.flex.navigation.global.CommonNavGraphApi.ChooserScreen.ChooserBottomSheetItem

class ChooserDiffCallback(
    val oldList4: ArrayList<ChooserBottomSheetItem>,
    val newList4: List<ChooserBottomSheetItem>,
) : ListDiffCallback<ChooserBottomSheetItem>(oldList4, newList4) {

    /**
     * Items match only when the whole elements are equal.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldList4[oldItemPosition] == newList4[newItemPosition]

    /**
     * Contents then compare just the keys.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldList4[oldItemPosition].key == newList4[newItemPosition].key
}
