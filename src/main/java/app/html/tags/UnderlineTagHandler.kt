/*
 * Places a zero-width UnderlineMarker at the tag start, and at the end tag maps it to an
 * UnderlineSpan through UnderlineSpanMapper.
 */
package app.html.tags

import android.text.Editable
import android.text.Spannable
import html.SpanMapping
import html.TagHandler
import org.xml.sax.Attributes

class UnderlineTagHandler : TagHandler {

    override fun handleStartTag(tag: String?, output: Editable?, attributes: Attributes?): Boolean {
        val markers = arrayOf(UnderlineMarker())
        // A null output returns false with no mark placed.
        val output = output ?: return false
        val length = output.length

        markers.forEach { mark -> output.setSpan(mark, length, length, Spannable.SPAN_MARK_MARK) }

        return true
    }

    override fun handleEndTag(output: Editable?) {
        SpanMapping.mapMarks(output, UnderlineMarker::class.java, UnderlineSpanMapper)
    }

    class UnderlineMarker
}
