package extensions

import android.widget.TextView
import androidx.annotation.DrawableRes

/** Shows [iconId] at the start of the text, at its own size. */
fun TextView.setCompoundDrawables(@DrawableRes iconId: Int) = setCompoundDrawablesWithIntrinsicBounds(iconId, 0, 0, 0)
