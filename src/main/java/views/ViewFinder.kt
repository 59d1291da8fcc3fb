package views

import android.view.View
import androidx.viewbinding.ViewBindings

object ViewFinder {
    fun <T : View> findChildViewById(root: View, id: Int): T? = ViewBindings.findChildViewById(root, id)
}
