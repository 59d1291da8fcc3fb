package html

import androidx.core.text.HtmlCompat
import text.TextValue

/** Writes rich text back as HTML. */
object HtmlEncoder {
    /** [flags] are HtmlCompat's TO_HTML flags. */
    fun encode(text: TextValue, flags: Int): String = HtmlCompat.toHtml(text, flags)
}
