package views

import android.view.View
import androidx.viewbinding.ViewBindings

/** Finds a view by id among a layout's children, as the hand-written view bindings do. */
object ViewFinder {
    @JvmStatic
    fun findChildViewById(rootView: View, id: Int): View? = ViewBindings.findChildViewById<View>(rootView, id)
}
