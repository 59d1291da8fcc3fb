package app.atoms

import android.view.View

/** Makes a text's link part clickable in the view. */
object TextLinks {
    object Builder {
        fun apply(text: CharSequence, clickableColor: Int, vararg links: Pair<View, () -> Unit>): CharSequence {
            links.forEach { (view, action) -> view.setOnClickListener { action() } }
            return text
        }
    }
}
