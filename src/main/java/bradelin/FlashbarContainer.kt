/*
 * Hosts a flashbar view and dismisses it on a timer or by swipe. scheduleAutoHide posts
 * hideRunnable after duration and marks duration as -1. The runnable calls startHideAnimation,
 * which slides the view out only when no transition runs, attached is false and finishing is true;
 * it then notifies barDismissListener and removes the container. A swipe instead removes the
 * container at once and cancels the pending hide.
 */
package bradelin

import android.content.Context
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import app.animation.SlideAnimationBuilder
import app.animation.SlideAnimator
import app.bradelin.Flashbar
import app.bradelin.Flashbar.OnFlashbarDismissListener as BarDismissListener

internal class FlashbarContainer(
    context: Context
) : FrameLayout(context), SwipeDismissTouchListener.SwipeCallbacks {

    internal lateinit var parentFlashbar: Flashbar

    internal lateinit var flashbarView: FlashbarLayout

    /**
     * Setting, for example, 3000 posts hideRunnable for 3000 ms; the nested assignment of -1
     * re-enters this setter and returns at once. The initial value skips the setter.
     */
    internal var duration = 10000L
        set(duration) {
            field = duration
            scheduleAutoHide()
        }

    internal var barDismissListener: BarDismissListener? = null

    @JvmField internal var finishing = false
    private var inTransition = false
    @JvmField internal var attached = false

    internal val enterAnimator = SlideAnimationBuilder().apply {
        direction = SlideAnimationBuilder.Direction.ENTER
        interpolator = DecelerateInterpolator()
    }

    private val exitAnimator = SlideAnimationBuilder().apply {
        direction = SlideAnimationBuilder.Direction.EXIT
        interpolator = AccelerateInterpolator()
    }

    private val hideRunnable = Runnable {
        startHideAnimation(false)
    }

    /**
     * Removes the container without an exit animation, reports false to the listener and cancels
     * any posted hide.
     */
    override fun onSwiped(view: View) {
        (parent as? ViewGroup)?.removeView(this)
        finishing = false
        barDismissListener?.onDismiss(false)
        removeCallbacks(hideRunnable)
    }

    override fun onSwipeActiveChanged(active: Boolean) {
        // An active swipe makes startHideAnimation return early.
        inTransition = active
    }

    override fun onDetachedFromWindow() {
        attached = false
        inTransition = false
        finishing = false
        super.onDetachedFromWindow()
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            val outRect = Rect()
            flashbarView.getHitRect(outRect)
        }
        return super.onInterceptTouchEvent(event)
    }

    fun startHideAnimation(isSwiped: Boolean) {
        if (inTransition || attached || !finishing) {
            return
        }

        // A positive duration means no hide is posted yet, so one is posted instead of animating.
        if (duration > 0) {
            scheduleAutoHide()
            return
        }

        exitAnimator.target = flashbarView
        exitAnimator.build().start(object : SlideAnimator.AnimationCallback {
            override fun onProgress() {
                // not supported
            }

            override fun onStart() {
                inTransition = true
            }

            override fun onStop() {
                inTransition = false
                finishing = false
                barDismissListener?.onDismiss(isSwiped)
                // Removal runs on a later message-loop pass, not inside the animation callback.
                post {
                    (parent as? ViewGroup)?.removeView(this@FlashbarContainer)
                }
            }

        })
    }

    fun scheduleAutoHide() {
        // -1 means a hide is already posted, so repeat calls keep the existing timer.
        if (duration == -1L) {
            return
        }

        removeCallbacks(hideRunnable)
        postDelayed(hideRunnable, duration)
        // -1 marks the auto hide as already scheduled
        duration = -1L
    }
}
