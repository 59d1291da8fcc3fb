/*
 * Turns each underline mark into a new UnderlineSpan.
 */
package app.html.tags

import android.text.style.UnderlineSpan

object UnderlineSpanMapper : (UnderlineTagHandler.UnderlineMarker) -> Any {

    override fun invoke(it: UnderlineTagHandler.UnderlineMarker): Any = UnderlineSpan()
}
