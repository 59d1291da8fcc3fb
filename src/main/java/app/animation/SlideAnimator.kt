/*
 * Starts the prepared AnimatorSet and reports start, progress and stop to an optional callback.
 * The callback is attached through listeners on the set's first child animator.
 */
package app.animation

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator

class SlideAnimator(private val animatorSet: AnimatorSet) {

    fun start(callback: AnimationCallback?) {
        // This needs the set's first child to be an ObjectAnimator, or the cast throws
        // ClassCastException. SlideAnimationBuilder always supplies exactly one.
        val first = animatorSet.childAnimations[0]
        first as ObjectAnimator
        first.addListener(AnimationStateListener(callback, first))
        first.addUpdateListener(FractionUpdateListener(callback))
        animatorSet.start()
    }

    interface AnimationCallback {
        fun onProgress()
        fun onStart()
        fun onStop()
    }

    /**
     * Forwards start and end events to the callback. The animator it cleans up after the run is
     * the one its listeners were added to.
     */
    class AnimationStateListener(private val callback: AnimationCallback?,
                                 private val animator: ObjectAnimator
    ) : Animator.AnimatorListener {

        override fun onAnimationStart(animator: Animator) {
            callback?.onStart()
        }

        override fun onAnimationEnd(animator: Animator) {
            callback?.onStop()
            // Both listener kinds are removed when the animation ends, so the next call to start
            // does not add a second set of callbacks.
            this.animator.removeAllListeners()
            this.animator.removeAllUpdateListeners()
        }

        override fun onAnimationCancel(animator: Animator) {

        }

        override fun onAnimationRepeat(animator: Animator) {

        }
    }
}
