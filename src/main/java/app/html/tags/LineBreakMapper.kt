/*
 * Maps a line-break mark by padding the shared output again to the mark's newline count.
 */
package app.html.tags

import android.text.Editable

class LineBreakMapper(
    private val owner: AlignmentTagHandler,
    private val output: Editable?
) : (AlignmentTagHandler.LineBreakCount) -> Any {

    override fun invoke(it: AlignmentTagHandler.LineBreakCount): Any {
        AlignmentTagHandler.ensureTrailingNewlines(output, it.count)
        return listOf(Unit)
    }
}
