/*
 * Builds a posting's shelf label: with weight text, the formatted pattern is bold up to its first
 * space; without it, the whole short number is bold.
 */
package app.posting.util

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import app.task2.Posting
import ru.renlero.flex.R

fun Posting.weightLabel(context: Context): SpannableString {
    if (dimensions.weigthKgText.isNotEmpty()) {
        val text = context.getString(R.string.posting_shelf_weight_pattern, shortNum.toString(), dimensions.weigthKgText)
        return SpannableString.valueOf(text).apply {
            // For text starting with "12 ", indexes 0 to 2 become bold; with no space, nothing is
            // bold.
            text.indexOf(' ')
                .takeIf { it != -1 }
                ?.let {
                    setSpan(StyleSpan(Typeface.BOLD), 0, it, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                }
        }
    } else {
        return shortNum.toString().let { num ->
            SpannableString.valueOf(num).apply {
                setSpan(StyleSpan(Typeface.BOLD), 0, num.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }
    }
}
