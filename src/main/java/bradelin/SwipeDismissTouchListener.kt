/*
 * Turns a mostly vertical drag on the view into a swipe-to-dismiss gesture. onTouch follows DOWN,
 * MOVE, UP and CANCEL with a VelocityTracker, and slides and fades the view while a swipe is
 * active. On UP it either slides the view out or springs it back. A finished slide-out runs
 * performDismiss, which shrinks the layout height to 1 and hands off to DismissAnimatorListener.
 * onSwipeActiveChanged reports when a swipe begins and ends.
 */
package bradelin

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

internal class SwipeDismissTouchListener(
    view: FlashbarLayout,
    val callbacks: SwipeCallbacks
) : View.OnTouchListener {

    val view: View = view

    /**
     * Starts at 1 so the divisions below never divide by zero before layout; onTouch treats values
     * under 2 as unknown and reads the measured height.
     */
    private var viewHeight = 1

    private val touchSlop: Int
    private val minFlingVelocity: Int
    /**
     * Set to plus or minus touchSlop when swiping starts and subtracted from the translation, so
     * the view does not jump by the slop distance.
     */
    private var swipeSlopOffset = 0
    private val animDuration: Long

    /**
     * Raw vertical delta of the last swipe move; onTouch offsets each event by it so coordinates
     * ignore the view's own translation.
     */
    private var lastTranslationY = 0f
    private var initialRawX = 0f
    private var initialRawY = 0f
    private var velocityTracker: VelocityTracker? = null

    private var isSwiping = false

    init {
        val viewConfig = ViewConfiguration.get(view.context)
        touchSlop = viewConfig.scaledTouchSlop
        // Sixteen times the platform minimum, so only a fast flick counts as a fling dismiss.
        minFlingVelocity = viewConfig.scaledMinimumFlingVelocity * 16
        animDuration = view.context.resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
    }

    override fun onTouch(v: View, ev: MotionEvent): Boolean {
        // offset because the view is translated during swipe
        ev.offsetLocation(0f, lastTranslationY)

        if (viewHeight < 2) {
            viewHeight = view.height
        }
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                initialRawX = ev.rawX
                initialRawY = ev.rawY
                velocityTracker = VelocityTracker.obtain()
                velocityTracker?.addMovement(ev)
                // Returns false so the view still gets the press; a null tracker in later branches
                // means no DOWN was seen or the gesture already ended.
                return false
            }

            MotionEvent.ACTION_CANCEL -> {
                if (velocityTracker == null) {
                    return false
                }
                view.animate()
                    .translationY(0f)
                    .alpha(1f)
                    .setDuration(animDuration)
                    .setListener(null)
                velocityTracker?.recycle()
                velocityTracker = null
                lastTranslationY = 0f
                initialRawX = 0f
                initialRawY = 0f
                isSwiping = false
                callbacks.onSwipeActiveChanged(false)
            }

            MotionEvent.ACTION_UP -> {
                if (velocityTracker == null) {
                    return false
                }
                val deltaY = ev.rawY - initialRawY
                velocityTracker?.apply {
                    addMovement(ev)
                    computeCurrentVelocity(1000)
                    val velocityY = yVelocity
                    val absVelocityX = abs(xVelocity)
                    val absVelocityY = abs(velocityY)
                    var dismiss = false
                    var dismissRight = false
                    // Distance dismiss uses integer half height: with viewHeight 200, a 120 px
                    // drag down dismisses downward.
                    if (abs(deltaY) > viewHeight / 2 && isSwiping) {
                        dismissRight = deltaY > 0
                        dismiss = true
                    } else if (minFlingVelocity <= absVelocityY && absVelocityX < absVelocityY && isSwiping) {
                        // dismiss only if flinging in the same direction
                        val dismissDirection = velocityY < 0 == deltaY < 0
                        // Example: deltaY 30 but velocityY -3000 means the directions differ, so
                        // no dismiss and the view springs back.
                        dismiss = dismissDirection
                        dismissRight = yVelocity > 0
                    }

                    if (dismiss) {
                        view.animate()
                            .translationY((if (dismissRight) viewHeight else -viewHeight).toFloat())
                            .alpha(0f)
                            .setDuration(animDuration)
                            .setListener(object : AnimatorListenerAdapter() {
                                override fun onAnimationEnd(animation: Animator) {
                                    performDismiss()
                                }
                            })
                    } else if (isSwiping) {
                        // cancel
                        view.animate()
                            .translationY(0f)
                            .alpha(1f)
                            .setDuration(animDuration)
                            .setListener(null)
                    }
                    // Recycles the tracker, and the reset below makes later events return false
                    // until the next DOWN.
                    recycle()
                    velocityTracker = null
                    lastTranslationY = 0f
                    initialRawX = 0f
                    initialRawY = 0f
                    isSwiping = false
                    callbacks.onSwipeActiveChanged(false)
                }
            }

            MotionEvent.ACTION_MOVE -> {
                if (velocityTracker == null) {
                    return false
                }
                velocityTracker?.apply {
                    addMovement(ev)
                    val deltaY = ev.rawY - initialRawY
                    // Starts a swipe when vertical travel passes the slop and horizontal travel
                    // stays under half of it: slop 8, deltaY 20 swipes with deltaX 9 but not 11.
                    // This runs again on each qualifying move.
                    if (abs(deltaY) > touchSlop && abs(ev.rawX - initialRawX) < abs(deltaY) / 2) {
                        isSwiping = true
                        callbacks.onSwipeActiveChanged(true)
                        swipeSlopOffset = (if (deltaY > 0) touchSlop else -touchSlop)
                        // Keeps the parent from intercepting the rest of the gesture.
                        view.parent.requestDisallowInterceptTouchEvent(true)

                        // A synthetic cancel makes the view drop its pressed or click state now
                        // that the drag is a swipe.
                        val cancelEvent = MotionEvent.obtain(ev)
                        cancelEvent.action = MotionEvent.ACTION_CANCEL or
                                (ev.actionIndex shl MotionEvent.ACTION_POINTER_INDEX_SHIFT)
                        view.onTouchEvent(cancelEvent)
                        cancelEvent.recycle()
                    }
                    if (isSwiping) {
                        lastTranslationY = deltaY
                        view.translationY = deltaY - swipeSlopOffset

                        // Fades to zero at half the height: viewHeight 200 and deltaY 50 give 0.5;
                        // deltaY 100 or more gives 0.
                        val alpha = max(0f, min(1f, 1f - 2f * abs(deltaY) / viewHeight))
                        view.alpha = alpha

                        // Consumes the move only while swiping.
                        return true
                    }
                }
            }

            else -> {
                // Any other masked action, such as a secondary pointer going down or up, calls
                // performClick.
                v.performClick()
            }
        }
        return false
    }

    /**
     * Animates the layout height from its current value down to 1, reassigning layoutParams on
     * each frame so the parent lays out again.
     */
    private fun performDismiss() {
        val lp = view.layoutParams
        val originalHeight = view.height
        val animator = ValueAnimator.ofInt(originalHeight, 1).setDuration(animDuration)

        animator.addListener(DismissAnimatorListener(this, lp, originalHeight))

        animator.addUpdateListener { valueAnimator ->
            lp.height = valueAnimator.animatedValue as Int
            view.layoutParams = lp
        }
        animator.start()
    }

    interface SwipeCallbacks {
        fun onSwiped(view: View)
        fun onSwipeActiveChanged(isSwipeActive: Boolean)
    }
}
