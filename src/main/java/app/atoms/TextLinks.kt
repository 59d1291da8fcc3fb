package app.atoms

import android.view.View

/** Makes a text's link clickable: a click on the view runs the link's action. */
object TextLinks {
    object Builder {
        fun apply(text: CharSequence, clickableColor: Int, link: Pair<View, () -> Unit>): CharSequence {
            link.first.setOnClickListener { link.second() }
            return text
        }
    }
}
