/*
 * Copies font family, font feature settings, letter spacing and text size from a style onto a
 * paint. A fallback font and size are used when the style sets none.
 */
package app.ui.extensions

import android.content.Context
import android.content.res.Resources
import android.text.TextPaint
import android.util.TypedValue
import androidx.annotation.StyleRes
import ru.renlero.flex.R
import t3.FontResolver

fun TextPaint.applyTextStyle(
    context: Context,
    @StyleRes style: Int
) {
    val array = context.obtainStyledAttributes(style, textAttributes)
    fontFeatureSettings =
        array.getString(textAttributes.indexOf(android.R.attr.fontFeatureSettings))
    letterSpacing =
        array.getFloat(textAttributes.indexOf(android.R.attr.letterSpacing), 0f)
    typeface = FontResolver.resolve(
        array.getResourceId(
            textAttributes.indexOf(R.attr.fontFamily),
            R.font.gt_eesti_pro_display_medium
        ),
        context
    )
    // The 12sp fallback is converted with the system display metrics, not the context's.
    textSize = array.getDimension(
        textAttributes.indexOf(android.R.attr.textSize),
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            12F,
            Resources.getSystem().displayMetrics
        )
    )
    array.recycle()
}

/**
 * obtainStyledAttributes needs the attribute ids in ascending order, so indexOf is used to find
 * each attribute's position after the sort.
 */
private val textAttributes =
    intArrayOf(R.attr.fontFamily, android.R.attr.fontFeatureSettings, android.R.attr.letterSpacing, android.R.attr.textSize).apply { sort() }
