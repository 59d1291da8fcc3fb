/*
 * When the height-collapse animation ends, reports the swipe through onSwiped, then resets the
 * view's alpha, translation and layout height so the view can reappear whole.
 */
package bradelin

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.ViewGroup

internal class DismissAnimatorListener(
    private val swipeListener: SwipeDismissTouchListener,
    private val lp: ViewGroup.LayoutParams,
    private val originalHeight: Int
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        swipeListener.callbacks.onSwiped(swipeListener.view)
        swipeListener.view.run {
            alpha = 1f
            translationX = 0f
            translationY = 0f
            lp.height = originalHeight
            layoutParams = lp
        }
    }
}
