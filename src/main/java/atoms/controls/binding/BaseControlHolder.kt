/*
 * Base holder for control atoms; each instance installs an ActionClickListener on its view when it
 * is constructed.
 */
package atoms.controls.binding

import android.view.View
import app.atoms.holder.AtomViewHolder
import ui.button2.AtomControl

abstract class BaseControlHolder<DTO : AtomControl, V : View>(view: V) :
    AtomViewHolder<DTO, V>(view) {

    init {
        view.setOnClickListener(ActionClickListener(this))
    }
}
