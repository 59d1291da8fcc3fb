/*
 * Turns an alignment mark into a one-element list holding a standard AlignmentSpan.
 */
package app.html.tags

import android.text.style.AlignmentSpan

object AlignmentSpanMapper : (AlignmentTagHandler.AlignmentHolder) -> Any {

    override fun invoke(it: AlignmentTagHandler.AlignmentHolder): Any = listOf(AlignmentSpan.Standard(it.alignment))
}
