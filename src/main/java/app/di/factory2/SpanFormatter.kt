package app.di.factory2

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannedString
import android.text.style.StyleSpan

/** Formats an id for a list title: the whole text in bold. */
object SpanFormatter {

    fun format(text: String): SpannedString = SpannedString(SpannableString(text).apply {
        setSpan(StyleSpan(Typeface.BOLD), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    })
}
