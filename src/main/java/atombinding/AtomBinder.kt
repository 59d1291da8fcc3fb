package atombinding

import android.view.View
import app.action.Action

/** Binds a piece of atom data that is not an atom of its own (a cell's checkbox) to its view with [binder]. */
object AtomBinder {
    fun <T> bind(view: View, data: T, binder: (T) -> Unit, actionListener: ((Action) -> Unit)?) {
        binder(data)
    }
}
