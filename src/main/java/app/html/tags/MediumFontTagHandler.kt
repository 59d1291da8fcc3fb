/*
 * Marks each tag start with a fresh zero-width FontMarker and, at the end tag, maps it to a
 * FontSpan that uses the medium typeface.
 */
package app.html.tags

import android.graphics.Typeface
import android.text.Editable
import android.text.Spannable
import app.AppContext
import t3.FontResolver
import html.SpanMapping
import html.TagHandler
import org.xml.sax.Attributes
import ru.renlero.flex.R
import spans.FontSpan

class MediumFontTagHandler : TagHandler {

    /**
     * Resolved once when the handler is created and shared by all its FontSpans; it may be null.
     */
    private val typeface: Typeface? =
        FontResolver.resolve(R.font.eesti_pro_display_medium, AppContext.get())

    override fun handleStartTag(tag: String?, output: Editable?, attributes: Attributes?): Boolean {
        val markers = arrayOf(FontMarker())
        val output = output ?: return false
        val length = output.length

        markers.forEach { mark -> output.setSpan(mark, length, length, Spannable.SPAN_MARK_MARK) }

        return true
    }

    override fun handleEndTag(output: Editable?) {
        SpanMapping.mapMarks(output, FontMarker::class.java) { FontSpan(typeface) }
    }

    class FontMarker
}
