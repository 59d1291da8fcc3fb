/*
 * Builds the task and order id line from a string resource and colors both numbers with the
 * primary text color. Each id is found by searching the formatted text for its decimal digits, so
 * the spans follow wherever the resource places the numbers.
 */
package app.spans

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import ru.renlero.flex.R

internal object TaskIdsSpanFormatter {

    fun buildTaskIdsText(context: Context, taskId: Long, orderId: Long): SpannedString {
        val finalString = context.getString(R.string.fragment_task_pattern_ids, taskId, orderId)
        val finalStringBuilder = SpannableStringBuilder()
        finalStringBuilder.append(finalString)
        val color = ContextCompat.getColor(context, R.color.textColorPrimary)
        val taskIdText = taskId.toString()
        // The task span starts at the first place its digits appear in the formatted text; the
        // order span starts at the first place its digits appear outside the task span.
        val taskIdSpanStart = finalString.indexOf(taskIdText)
        val colorSpanTaskId = ForegroundColorSpan(color)
        finalStringBuilder.setSpan(
            colorSpanTaskId,
            taskIdSpanStart,
            taskIdSpanStart + taskIdText.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        val transportIdText = orderId.toString()
        var transportIdSpanStart = finalString.indexOf(transportIdText)
        while (transportIdSpanStart >= 0 && taskIdSpanStart >= 0 &&
            transportIdSpanStart < taskIdSpanStart + taskIdText.length &&
            transportIdSpanStart + transportIdText.length > taskIdSpanStart
        ) {
            // Example: task 12, order 2, text "Task 12, order 2". The task span is [5,7). The
            // first "2" at index 6 overlaps it, so the search resumes at 7 and finds index 15.
            transportIdSpanStart = finalString.indexOf(transportIdText, transportIdSpanStart + 1)
        }
        // A span object can be attached only once per Spannable, and setting it again moves it, so
        // the order id needs its own span.
        val colorSpanTransportId = ForegroundColorSpan(color)
        // If no match lies outside the task span, the order id stays uncolored.
        if (transportIdSpanStart >= 0) {
            finalStringBuilder.setSpan(
                colorSpanTransportId,
                transportIdSpanStart,
                transportIdSpanStart + transportIdText.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        // Returns an immutable SpannedString holding the text and both spans.
        return SpannedString(finalStringBuilder)
    }

}
