/*
 * Routes cell clicks: a configured action is mapped and sent to the holder's listener; otherwise
 * the parent view gets the click.
 */
package cell

import android.view.View
import app.action.CellActionMapper
import celldata.CellItem

internal class CellClickListener(
    private val holder: AtomCellViewHolder<*, *>,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The atom is read at click time, so the most recent bind wins.
        val item = holder.atom as CellItem
        val click = item.cellSettings()?.action
        if (click != null) {
            val action = CellActionMapper.map(click, item.context)
            holder.actionListener?.invoke(action)
        } else {
            // Without a cell action the click is handed on to the parent view.
            val v = holder.itemView
            val parent = v.parent
            if (parent is View) {
                parent.callOnClick()
            }
        }
    }
}
