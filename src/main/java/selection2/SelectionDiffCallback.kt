/*
 * Wraps a DiffUtil callback so a diff can follow the selection. When the old item at the selected
 * position matches a new item, the new position is written to changedPosition for the caller. A
 * null delegate means no item ever matches.
 */
package selection2

import androidx.recyclerview.widget.DiffUtil
import kotlin.jvm.internal.Ref
import ru.renlero.flex.base.presentation.base.ListDiffCallback

class SelectionDiffCallback(
    oldList: ArrayList<Any>,
    newList: ArrayList<Any>,
    private val delegate: DiffUtil.Callback?,
    private val selection: SelectionState,
    private val changedPosition: Ref.IntRef
) : ListDiffCallback<Any>(oldList, newList) {
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val same = delegate?.areItemsTheSame(oldItemPosition, newItemPosition) == true

        // Selection is checked by old position; the last matching call wins.
        if (same && selection.isSelected(oldItemPosition)) changedPosition.element = newItemPosition

        return same
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val same = delegate?.areContentsTheSame(oldItemPosition, newItemPosition) == true

        if (same && selection.isSelected(oldItemPosition)) changedPosition.element = newItemPosition

        return same
    }

}
