/*
 * Adds an icon at the start or end of label text and removes it again. appendIcon inserts two
 * U+FEFF characters and covers one of them with an IconSpan. clearIconSpans removes every IconSpan
 * and deletes such a pair at either end.
 */
package app.ui.extensions

import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import icon.size.IconSpan
import ru.renlero.app.android.atoms.data.common.CommonAtomLabelDTO
import ui.layout.Boundary

fun SpannableStringBuilder.clearIconSpans() {
    val iconSpans = getSpans(0, length, IconSpan::class.java)
    if (iconSpans.isNotEmpty()) {
        iconSpans.forEach(this::removeSpan)
        // Remove the placeholder characters inserted together with the icon
        if (startsWith("\ufeff\ufeff")) {
            delete(0, 2)
        }
        if (endsWith("\ufeff\ufeff")) {
            delete(length - 2, length)
        }
    }
}

@Suppress("MagicNumber")
fun SpannableStringBuilder.appendIcon(
    iconDrawable: Drawable,
    iconPosition: CommonAtomLabelDTO.IconPosition,
    width: Int,
    height: Int
) {
    val prefixIndex = when (iconPosition) {
        CommonAtomLabelDTO.IconPosition.START -> 0
        CommonAtomLabelDTO.IconPosition.END -> length
    }
    insert(prefixIndex, "\ufeff\ufeff")

    // The icon span covers one placeholder character, the other one stays as text
    val iconStartIndex = when (iconPosition) {
        CommonAtomLabelDTO.IconPosition.START -> 0
        // For END, length already counts the two inserted characters, so a 5-char text becomes 7
        // and the span covers index 6.
        CommonAtomLabelDTO.IconPosition.END -> length - 1
    }
    val boundary = when (iconPosition) {
        CommonAtomLabelDTO.IconPosition.START -> Boundary.START
        CommonAtomLabelDTO.IconPosition.END -> Boundary.END
    }
    setSpan(
        IconSpan(iconDrawable, width, height, boundary),
        iconStartIndex,
        iconStartIndex + 1,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
}
