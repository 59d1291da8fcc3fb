package spans

import android.text.TextPaint
import android.text.style.CharacterStyle

/** Marks the "-\n" that an HTML <hr> leaves in the text; it draws the text as it is. */
class LineBreakSpan : CharacterStyle() {
    override fun updateDrawState(paint: TextPaint) = Unit
}
