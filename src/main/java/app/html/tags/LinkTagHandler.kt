/*
 * Marks the start of a link with its href, and at the end tag maps that mark to a LinkSpan through
 * LinkSpanMapper.
 */
package app.html.tags

import android.text.Editable
import android.text.Spannable
import html.SpanMapping
import html.TagHandler
import org.xml.sax.Attributes

class LinkTagHandler : TagHandler {

    override fun handleStartTag(tag: String?, output: Editable?, attributes: Attributes?): Boolean {
        // Without an href the tag returns false and places no mark.
        val link = LinkUrl(attributes?.getValue("", "href") ?: return false)
        val markers = arrayOf(link)
        val output = output ?: return false
        val length = output.length

        markers.forEach { mark -> output.setSpan(mark, length, length, Spannable.SPAN_MARK_MARK) }

        return true
    }

    override fun handleEndTag(output: Editable?) {
        SpanMapping.mapMarks(output, LinkUrl::class.java, LinkSpanMapper)
    }

    class LinkUrl(val url: String)
}
