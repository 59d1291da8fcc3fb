/*
 * On each repeat of the progress animation, asks the ProgressTextView to restore its dots through
 * applyDots.
 */
package app.scan

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import ru.renlero.flex.base.presentation.view.ProgressTextView

class ProgressRepeatListener(
    val view: ProgressTextView
) : AnimatorListenerAdapter() {
    override fun onAnimationRepeat(animation: Animator) {
        super.onAnimationRepeat(animation)
        view.applyDots()
    }
}
