package app.press

import android.view.View
import androidx.core.view.isVisible

/** Shows or hides a button's main view. */
internal fun View.bindView(visible: Boolean) {
    isVisible = visible
}
