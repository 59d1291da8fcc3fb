/*
 * Builds the collapsed and expanded texts of a laid-out ReadMoreTextView. It restores the full
 * text and checks whether it runs past collapsedLines. If it does, the last visible line is
 * trimmed so the expand hint fits after it. Both variants get view.toggleSpan over their hint, so
 * tapping the hint toggles the state, and phone numbers are linkified in each. The code reads
 * view.layout and lineCount, so it depends on the view having already been measured with
 * originalText.
 */
package app.scan

import android.text.Spannable
import android.text.SpannableString
import app.util.withSuffix
import ru.renlero.flex.R
import ru.renlero.flex.base.presentation.view.ReadMoreTextView

/**
 * Класс выполняет задачу подготовки TextView для сокрытия или отображения текста
 */
class ExpandTextRunnable(
    val view: ReadMoreTextView,
    val originalText: String,
    val expanded: Boolean
) : Runnable {

    override fun run() {
        if (view.text.isNotEmpty()) view.text = originalText
        // When this is false, no collapsed or expanded text is built, and only the final linkify
        // call runs.
        val recalculatedOverflows: Boolean = view.lineCount > view.collapsedLines

        view.overflows = recalculatedOverflows
        if (recalculatedOverflows) {
            val endOfLastVisibleText: Int = view.layout.getLineEnd(view.collapsedLines - 1)
            val startOfLastVisibleText: Int = view.layout.getLineStart(view.collapsedLines - 1)
            val widthOfLastLineOfText: Float = view.paint
                .measureText(originalText, startOfLastVisibleText, endOfLastVisibleText)

            val hintTextWidth: Float = view.paint.measureText(view.context.getString(R.string.rtv_default_expand_hint))
            var end: Int = endOfLastVisibleText
            // true, если найден конец строки, при котором подсказка помещается
            var fitted = false

            // The cut point moves back only when the last visible line plus the hint would not
            // fit. Otherwise end stays at that line's end.
            if (!(widthOfLastLineOfText < view.layout.width - hintTextWidth)) {
                if (startOfLastVisibleText <= end) {
                    while (true) {
                        // Shrinks end one character at a time until the kept text plus the hint
                        // fits. Note that it compares against the layout width, not the last
                        // line's own width.
                        if (view.paint.measureText(originalText, startOfLastVisibleText, end) < view.layout.width - hintTextWidth) {
                            fitted = true
                            break
                        }
                        // The loop stops at the line's start, so end never drops below it, and
                        // fitted stays false.
                        if (end == startOfLastVisibleText) break
                        end--
                    }
                } else end = 0
            }

            // cut trailing new line (\n) character
            if (!fitted && originalText[end - 1] == '\n') end--
            val endWhat: Int = end

            // The collapsed form is the prefix of originalText up to the cut, followed by the
            // expand hint.
            val collapsedText: SpannableString =
                SpannableString(originalText.subSequence(0, endWhat).toString() + view.context.getString(R.string.rtv_default_expand_hint))

            // The toggle span covers exactly the appended hint. For example, a cut at 40 with a
            // 7-character hint spans indices 40 to 47.
            val collapsePosition: Int = endWhat + view.context.getString(R.string.rtv_default_expand_hint).length
            collapsedText.setSpan(view.toggleSpan, endWhat, collapsePosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            view.collapsedText = collapsedText

            view.linkifyPhoneNumbers(collapsedText)
            val expandedString: String = originalText
                .withSuffix(view.context.getString(R.string.rtv_default_collapse_hint))

            val expandedBuilder: SpannableString = SpannableString(expandedString)
            // This span starts at originalText.length and runs for the collapse hint's length.
            expandedBuilder.setSpan(
                view.toggleSpan,
                originalText.length,
                originalText.length + view.context.getString(R.string.rtv_default_collapse_hint).length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            view.expandedText = expandedBuilder
            view.linkifyPhoneNumbers(expandedBuilder)

            // setExpanded is called only after both texts are stored on the view.
            view.setExpanded(expanded)
        }
        // This call is made with null whether or not the text overflows.
        view.linkifyPhoneNumbers(null)
    }
}
