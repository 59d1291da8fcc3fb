/*
 * Handles clicks on a control holder's view: when the bound control has an action, it maps that
 * action with its extras and passes the result to the holder's action listener.
 */
package atoms.controls.binding

import android.view.View
import app.action.CellActionMapper
import ui.button2.AtomControl

class ActionClickListener(val holder: BaseControlHolder<*, *>) : View.OnClickListener {
    override fun onClick(view: View) {
        val control = holder.atom as AtomControl
        val action = control.controlSettings?.action
        if (action != null) {
            holder.actionListener?.invoke(
                CellActionMapper.map(action, control.actionExtras)
            )
        } else {
            // Without an own action the click goes to the parent view
            (holder.itemView.parent as? View)?.callOnClick()
        }
    }
}
