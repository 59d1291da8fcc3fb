/*
 * Binds cell items into views and installs a click listener that resolves each click against the
 * bound item's cell settings; bindCommon copies separator and padding settings onto the view.
 */
package cell

import android.view.View
import app.atoms.holder.AtomViewHolder
import app.lifecycle.CellStyles
import cellview.AbstractCellView
import celldata.CellItem
import ru.renlero.app.android.atoms.data.cell.CommonCellSettings

/**
 * Base view holder for cell children. Supports cell [click actions][CommonCellSettings.action].
 */
abstract class AtomCellViewHolder<DTO : CellItem, V : View>(
    view: View,
) : AtomViewHolder<DTO, V>(view) {

    init {
        view.setOnClickListener(CellClickListener(this))
    }

    fun bindCommon(item: DTO) {
        super.bindItem(item)
        // Missing settings or a view that is not an AbstractCellView skip styling, leaving
        // whatever values the view already had.
        val cs = item.cellSettings() ?: return
        val cellView = itemView as? AbstractCellView ?: return
        cellView.hasSeparator = cs.hasSeparator ?: false
        cellView.separatorColor = CellStyles.separatorColor(cellView.context, cs.separatorColor)
        cs.paddingLeft?.let { cellView.cellPaddingLeft = it.value }
        cs.paddingRight?.let { cellView.cellPaddingRight = it.value }
    }
}
