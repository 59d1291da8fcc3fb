/*
 * Shows text fitted to the width left after the insets and to maxLines, keeping the full text in
 * its own field and ellipsizing a displayed copy at the start, middle or end on each measure.
 * setTextWithParams sets the paint, truncation mode and insets before storing the text, so the
 * next measure uses them. Text selection is turned on except on leanback devices.
 */
package ru.renlero.android.atom.text

import android.content.Context
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import atom.AtomView

open class QuameToV2View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null) : AppCompatTextView(context, attrs, 0), AtomView {

    private var textPaint = TextPaint()
    private var ellipsize = TextUtils.TruncateAt.END
    private var leftInset = 0
    private var rightInset = 0

    /**
     * Holds the full text; inside this class `text` means this field, while getText() may return a
     * shortened copy.
     */
    @JvmField
    var text: CharSequence = ""

    // На ТВ-устройствах (leanback) выделение текста не включаем
    init {
        if (!context.packageManager.hasSystemFeature("android.software.leanback")) {
            setTextIsSelectable(true)
        }
    }

    private fun setUnellipsizedText(value: CharSequence) {
        text = value
        setText(value)
    }

    fun setTextWithParams(text: SpannableStringBuilder,
                          truncateAt: TextUtils.TruncateAt,
                          leftInset: Int,
                          rightInset: Int) {
        // The paint comes from the view's current metrics params, so the text size and typeface at
        // call time decide where lines break.
        this.textPaint = textMetricsParamsCompat.textPaint
        this.ellipsize = truncateAt
        this.leftInset = leftInset
        this.rightInset = rightInset
        setUnellipsizedText(text)
    }

    final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        // For example, widthSize 300 with insets 16 and 24 leaves 260; an unbounded width becomes
        // Int.MAX_VALUE, so nothing gets ellipsized.
        val availableWidth = if (widthMode == MeasureSpec.AT_MOST || widthMode == MeasureSpec.EXACTLY) {
            widthSize - leftInset - rightInset
        } else {
            Int.MAX_VALUE
        }
        // Single-line width of the full text; when it fits, the text is shown whole.
        val currentWidth = Layout.getDesiredWidth(text, textPaint)
        // Restores the full text first, so a width that has grown since the last pass shows
        // everything again.
        if (getText().toString() != text.toString()) setText(text)
        if (maxLines > 0 && availableWidth > 0 && currentWidth > availableWidth) {
            val currentText = text
            if (maxLines > 1) {
                // Wraps the full text at the available width only to count lines and find where
                // they start.
                val layout = StaticLayout.Builder.obtain(currentText, 0, currentText.length, textPaint, availableWidth).build()
                if (layout.lineCount > maxLines) {
                    when (ellipsize) {
                        TextUtils.TruncateAt.END,
                        TextUtils.TruncateAt.MIDDLE -> {
                            val ellipsisStart = layout.getLineStart(maxLines - 1)
                            val result = TextUtils.concat(
                                currentText.subSequence(0, ellipsisStart),
                                TextUtils.ellipsize(currentText.subSequence(ellipsisStart, currentText.length), textPaint, availableWidth.toFloat(), ellipsize)
                            )
                            setText(result)
                        }

                        TextUtils.TruncateAt.START -> {
                            val ellipsisStart = layout.getLineStart(layout.lineCount + 1 - maxLines)
                            val firstPart = TextUtils.ellipsize(currentText.subSequence(0, ellipsisStart), textPaint, availableWidth.toFloat(), ellipsize)
                            val secondPart = currentText.subSequence(ellipsisStart, currentText.length)
                            val result = TextUtils.concat(firstPart, System.lineSeparator(), secondPart)
                            setText(result)
                        }
                        else -> {}
                    }
                }
            } else {
                // With a single line allowed, the whole text is ellipsized to the width.
                val result = TextUtils.ellipsize(currentText, textPaint, availableWidth.toFloat(), ellipsize)
                setText(result)
            }
        }

        // Measures whatever text is now set, whether it is full or shortened.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    // Прокрутку содержимого не допускаем
    final override fun scrollTo(x: Int, y: Int) {}
}
