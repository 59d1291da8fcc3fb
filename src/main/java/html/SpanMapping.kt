package html

import android.text.Editable
import android.text.Spannable

/**
 * Turns the zero-length marks that tag handlers set at a start tag into spans at the end tag: the
 * span covers the text from the mark to the end of the output.
 */
object SpanMapping {

    /** Sets [mark] at the current end of [output]. */
    @JvmStatic
    fun mapAll(output: Editable?, mark: Any) {
        output ?: return
        val length = output.length
        output.setSpan(mark, length, length, Spannable.SPAN_MARK_MARK)
    }

    /** Replaces the last mark of [type] with what [mapper] makes of it. */
    @JvmStatic
    fun <T> mapMarks(output: Editable?, type: Class<T>, mapper: (T) -> Any) = mapMarksToList(output, type, mapper)

    /** As [mapMarks]; a list from [mapper] sets each of its spans over the same text. */
    @JvmStatic
    fun <T> mapMarksToList(output: Editable?, type: Class<T>, mapper: (T) -> Any) {
        output ?: return
        val mark = output.getSpans(0, output.length, type).lastOrNull() ?: return
        val start = output.getSpanStart(mark)
        output.removeSpan(mark)
        val result = mapper(mark)
        val end = output.length
        if (start == end) return
        val spans = result as? List<*> ?: listOf(result)
        spans.forEach { span ->
            if (span != null && span != Unit) output.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
