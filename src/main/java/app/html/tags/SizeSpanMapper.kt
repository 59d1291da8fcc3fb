/*
 * Maps a size-level mark to a relative size taken from the owner's lineHeights, plus a FontSpan
 * with the owner's typeface.
 */
package app.html.tags

import android.text.style.MetricAffectingSpan
import android.text.style.RelativeSizeSpan
import spans.FontSpan

class SizeSpanMapper(private val owner: AlignmentTagHandler) : (AlignmentTagHandler.SizeLevel) -> Any {

    override fun invoke(it: AlignmentTagHandler.SizeLevel): Any =
        listOf<MetricAffectingSpan>(
            RelativeSizeSpan(owner.lineHeights[it.index]),
            FontSpan(owner.typeface)
        )
}
