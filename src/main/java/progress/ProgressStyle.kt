package progress

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

/**
 * How a screen's progress overlay looks: DEFAULT covers the content, TRANSPARENT leaves it seen
 * behind the spinner.
 */
enum class ProgressStyle(
    @ColorRes val backgroundColorRes: Int,
    val visible: Boolean,
    @DrawableRes val customDrawableRes: Int? = null,
) {
    DEFAULT(android.R.color.white, true),
    TRANSPARENT(android.R.color.transparent, true),
}
