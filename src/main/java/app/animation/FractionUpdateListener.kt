/*
 * Calls the optional callback's onProgress on every animation frame; no fraction or value is
 * passed to it.
 */
package app.animation

import android.animation.ValueAnimator

class FractionUpdateListener(private val callback: SlideAnimator.AnimationCallback?) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        animator.animatedFraction
        callback?.onProgress()
    }
}
