package ui.layout2

import layout.HorizontalAlignmentLine
import glide.Modifier

object PaddingFromAlignment {

    // bit 2 and bit 4 of defaults mark an omitted before or after value
    @JvmStatic
    fun paddingFrom(
        alignmentLine: HorizontalAlignmentLine,
        before: Float,
        after: Float,
        defaults: Int
    ): Modifier {
        // NaN stands for an omitted side. With defaults = 6, both before and after become NaN.
        val paddingBefore = if ((defaults and 2) != 0) Float.NaN else before
        val paddingAfter = if ((defaults and 4) != 0) Float.NaN else after
        return AlignmentLineOffsetModifier(alignmentLine, paddingBefore, paddingAfter)
    }
}
