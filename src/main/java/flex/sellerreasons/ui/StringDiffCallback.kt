/*
 * Tells DiffUtil how two string lists differ, using plain string equality both for item identity
 * and for contents, so an edited string counts as a removal plus an insertion.
 */
package flex.sellerreasons.ui

import ru.renlero.flex.base.presentation.base.ListDiffCallback

class StringDiffCallback(
    private val oldItems: ArrayList<String>,
    private val newItems: List<String>
) : ListDiffCallback<String>(oldItems, newItems) {

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItems[oldItemPosition] == newItems[newItemPosition]
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItems[oldItemPosition] == newItems[newItemPosition]
    }
}
