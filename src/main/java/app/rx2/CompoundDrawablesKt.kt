package app.rx2

import android.widget.TextView
import androidx.annotation.DrawableRes

/** Sets the text's compound drawables by resource id; an id of 0 or below leaves that side empty. */
fun TextView.setCompoundDrawables(
    @DrawableRes left: Int = 0,
    @DrawableRes top: Int = 0,
    @DrawableRes right: Int = 0,
    @DrawableRes bottom: Int = 0,
) {
    setCompoundDrawablesWithIntrinsicBounds(left.coerceAtLeast(0), top.coerceAtLeast(0), right.coerceAtLeast(0), bottom.coerceAtLeast(0))
}
