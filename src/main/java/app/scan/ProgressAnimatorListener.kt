/*
 * Listens to a progress animator. Each time the animated frame number changes, it removes one
 * ForegroundColorSpan from the dots at the end of a ProgressTextView's text. It then sets the text
 * back, revealing the dots one by one.
 */
package app.scan

import android.animation.ValueAnimator
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import ru.renlero.flex.base.presentation.view.ProgressTextView

/**
 * Снимает подсветку с точек при смене кадра анимации прогресса
 */
class ProgressAnimatorListener(
    val view: ProgressTextView
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        val frame: Int = animator.animatedValue as Int

        if (view.frame != frame) /* Remove the first span over the dots */
            if (view.frame < view.dotCount) {
                val text: SpannableString = view.spannableText
                // The dots take up the last dotCount characters. For example, "Loading..." with 3
                // dots is searched from index 7 to 10.
                val spannableStart = text.length - view.dotCount
                val spannableEnd = text.length
                val spans = text.getSpans(spannableStart,
                    spannableEnd,
                    ForegroundColorSpan::class.java
                )

                val span: ForegroundColorSpan = spans[0]
                text.removeSpan(span)
                view.text = text
            }

        // The frame is stored on every update, so the next update compares against the latest
        // value.
        view.frame = frame
    }
}
