/*
 * Applies a text appearance style to a TextView. It then sets the typeface from the style's font
 * family and, if the style gives a line height, stretches lines to match it.
 */
package app.ui.extensions

import android.content.Context
import android.widget.TextView
import androidx.annotation.StyleRes
import ru.renlero.flex.R
import t3.FontResolver

fun TextView.applyTextAppearance(
        context: Context,
        @StyleRes style: Int
) {
    val array = context.obtainStyledAttributes(style, textViewAttributes)
    val typeface =
            array.getResourceId(
                    textViewAttributes.indexOf(R.attr.fontFamily),
                    R.font.gt_eesti_pro_display_regular
            )
    val lineHeight =
            array.getDimensionPixelSize(textViewAttributes.indexOf(R.attr.lineHeight), -1)
    array.recycle()

    setTextAppearance(style)

    // Set after setTextAppearance so this resolved typeface replaces whatever the appearance
    // applied.
    this.typeface = FontResolver.resolve(typeface, context)

    if (lineHeight == -1) {
        return
    }

    // Spread the difference to the requested line height over line spacing and vertical padding
    val textMetrics = paint.getFontMetricsInt(null)
    // getFontMetricsInt(null) returns the font's recommended line spacing in pixels.
    if (lineHeight != textMetrics) {
        val lineHeightDiff = lineHeight - textMetrics
        setLineSpacing(lineHeightDiff.toFloat(), 1F)
        // The odd pixel goes on top: a difference of 5 gives 3 top and 2 bottom. Horizontal
        // padding is reset to 0.
        val excess = lineHeightDiff / 2
        setPadding(0, lineHeightDiff - excess, 0, excess)
    }
}

private val textViewAttributes = intArrayOf(R.attr.fontFamily, R.attr.lineHeight).apply { sort() }
