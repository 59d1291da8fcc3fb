/*
 * Handles heading-like tags. The start tag pads the text with newlines and maps line-break,
 * optional alignment and size-level marks through SpanMapping. The end tag maps each mark type
 * through its own mapper. SizeSpanMapper reads lineHeights and typeface from this handler.
 */
package app.html.tags

import android.graphics.Typeface
import android.text.Editable
import android.text.Html
import android.text.Layout
import app.AppContext
import t3.FontResolver
import html.SpanMapping
import html.TagHandler
import org.xml.sax.Attributes
import ru.renlero.flex.R

class AlignmentTagHandler(private val flags: Int) : TagHandler {

    /**
     * find locates a text-align declaration anywhere in the style value. Group 1 is
     * its value, compared in lowercase.
     */
    private val textAlignRegex: Regex = Regex("""(?:\s+|\A)text-align\s*:\s*(\S*)\b""")

    /**
     * Relative size factors indexed by the heading digit minus one, so h1 gets 1.5 and h6 gets
     * 1.0.
     */
    val lineHeights: List<Float> = listOf(1.5f, 1.4f, 1.3f, 1.2f, 1.1f, 1.0f)

    /**
     * Resolved once per handler and reused by every FontSpan that SizeSpanMapper builds; it may be
     * null.
     */
    val typeface: Typeface? =
        FontResolver.resolve(R.font.eesti_pro_display_medium, AppContext.get())

    class SizeLevel(val index: Int)
    class LineBreakCount(val count: Int)
    class AlignmentHolder(val alignment: Layout.Alignment)

    override fun handleStartTag(tag: String?, output: Editable?, attributes: Attributes?): Boolean {
        val count = if (flags and Html.FROM_HTML_SEPARATOR_LINE_BREAK_HEADING != 0) 1 else 2
        ensureTrailingNewlines(output, count)
        SpanMapping.mapAll(output, LineBreakCount(count))

        val style = attributes?.getValue("", "style")
        if (style != null) {
            // A style without a recognised text-align adds no alignment mark.
            val alignment = parseTextAlign(style)
            if (alignment != null) SpanMapping.mapAll(output, AlignmentHolder(alignment))
        }

        // The tag's last character sets the level, so "h2" gives '2' - '1' = 1. A null or empty
        // tag returns false after the newline and alignment marks are already placed.
        val level = tag?.lastOrNull() ?: return false
        SpanMapping.mapAll(output, SizeLevel(level - '1'))

        return true
    }

    override fun handleEndTag(output: Editable?) {
        SpanMapping.mapMarksToList(output, SizeLevel::class.java, SizeSpanMapper(this))
        SpanMapping.mapMarksToList(output, LineBreakCount::class.java, LineBreakMapper(this, output))
        SpanMapping.mapMarksToList(output, AlignmentHolder::class.java, AlignmentSpanMapper)
    }

    companion object {

        fun ensureTrailingNewlines(output: Editable?, breaks: Int) {
            output ?: return
            if (output.isEmpty()) return
            // Counts the trailing newlines and appends only the missing ones, so "Title\n" with
            // breaks 2 gets one more. Empty text is left alone.
            val offset = output.indexOfLast { it != '\n' } + 1
            val newlines = output.length - offset
            for (i in newlines until breaks) output.append("\n")
        }
    }

    /**
     * Only start, center and end map to an alignment, and text-align must begin the style or
     * follow whitespace.
     */
    private fun parseTextAlign(style: String): Layout.Alignment? =
        when (textAlignRegex.find(style)?.groupValues?.getOrNull(1)?.lowercase()) {
            "start" -> Layout.Alignment.ALIGN_NORMAL
            "center" -> Layout.Alignment.ALIGN_CENTER
            "end" -> Layout.Alignment.ALIGN_OPPOSITE
            else -> null
        }
}
