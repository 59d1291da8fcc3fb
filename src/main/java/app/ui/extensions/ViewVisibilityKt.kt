/*
 * Shows or hides views, and loads a drawable by its resource name. The image view is hidden when
 * no drawable of that name exists in the app package or the lookup throws.
 */
package app.ui.extensions

import android.view.View
import androidx.appcompat.widget.AppCompatImageView

fun View.hide() {
    visibility = View.GONE
}

fun View.show() {
    visibility = View.VISIBLE
}

fun AppCompatImageView.setImageByName(name: String) {
    val packageName = context.applicationContext.packageName
    try {
        val id = context.resources.getIdentifier(name, "drawable", packageName)
        // getIdentifier returns 0 when no such drawable exists.
        if (id != 0) {
            setImageResource(id)
            show()
        } else {
            hide()
        }
    } catch (e: Exception) {
        hide()
    }
}
