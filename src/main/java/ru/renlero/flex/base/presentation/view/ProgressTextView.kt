/*
 * Colours the last dotCount characters of spannableText with a ForegroundColorSpan of
 * DEFAULT_COLOR and shows the result. Callers set spannableText and dotCount (or its alias
 * dotsCount), then call applyDots or updateText.
 */
package ru.renlero.flex.base.presentation.view

import android.animation.ValueAnimator
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Текст с точками в конце
 */
class ProgressTextView @JvmOverloads constructor(
    ctx: Context,
    set: AttributeSet? = null
) : AppCompatTextView(ctx, set, 0) {

    companion object {
        private const val DEFAULT_COLOR = 0
    }

    var animator: ValueAnimator? = null
    var frame: Int = 0

    var spannableText: SpannableString = SpannableString("")

    var dotCount: Int = 3

    /**
     * Ends any animator assigned from outside and drops its listeners, so none fire after the view
     * leaves the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator?.apply {
            end()
            removeAllListeners()
        }
    }

    fun applyDots() {
        val content = spannableText
        // With the text "Loading..." (length 10) and dotCount 3, the spans cover 7..8, 8..9 and
        // 9..10, one per dot.
        for (i in 0 until dotCount) {
            content.setSpan(
                ForegroundColorSpan(DEFAULT_COLOR),
                content.length - dotCount + i,
                content.length - dotCount + i + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        setText(content)
    }

    /** The number of animated dots, under the name the task map screen gives it. */
    var dotsCount: Int
        get() = dotCount
        set(value) {
            dotCount = value
        }

    fun updateText() = applyDots()
}
