/*
 * Records a font tag's color and face attributes as zero-width marks at the tag start. At the end
 * tag, SpanMapping.mapMarks turns each mark into a ColorSpan carrying the color name or a
 * TypefaceSpan carrying the face name.
 */
package app.html.tags

import android.text.Editable
import android.text.Spannable
import android.text.style.TypefaceSpan
import html.SpanMapping
import html.TagHandler
import org.xml.sax.Attributes
import spans.ColorSpan

class FontTagHandler : TagHandler {

    override fun handleStartTag(tag: String?, output: Editable?, attributes: Attributes?): Boolean {
        val color = attributes?.getValue("", "color")?.let { FontAttribute.ColorAttribute(it) }
        val face = attributes?.getValue("", "face")?.let { FontAttribute.FaceAttribute(it) }
        // A missing attribute leaves a null entry, which the loop below skips.
        val markers = arrayOf(color, face)
        val output = output ?: return false
        val length = output.length

        markers.forEach { mark ->
            if (mark != null) output.setSpan(mark, length, length, Spannable.SPAN_MARK_MARK)
        }

        return true
    }

    override fun handleEndTag(output: Editable?) {
        SpanMapping.mapMarks(output, FontAttribute.ColorAttribute::class.java) { ColorSpan(it.colorName) }
        SpanMapping.mapMarks(output, FontAttribute.FaceAttribute::class.java) { TypefaceSpan(it.faceName) }
    }

    sealed class FontAttribute {
        class ColorAttribute(val colorName: String) : FontAttribute()
        class FaceAttribute(val faceName: String) : FontAttribute()
    }
}
