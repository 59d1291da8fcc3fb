package app.di.factory2

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import ru.renlero.flex.R

/**
 * The text attributes a view reads from a text style (size, style, colour, font, spacing, font
 * features, weight), through [context]. [attributes] is sorted by id, as obtainStyledAttributes
 * needs; callers find each attribute's index with indexOf.
 */
class TextStyleAttributes(val context: Context) {

    companion object {
        val attributes: IntArray = intArrayOf(
            android.R.attr.textSize,
            android.R.attr.textStyle,
            android.R.attr.textColor,
            android.R.attr.fontFamily,
            android.R.attr.letterSpacing,
            android.R.attr.fontFeatureSettings,
            R.attr.fontWeight,
        ).sortedArray()

        /** 16 sp in pixels, for a style that names no size. */
        val defaultTextSize: Float =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16f, Resources.getSystem().displayMetrics)
    }
}
