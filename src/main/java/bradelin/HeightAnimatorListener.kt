package bradelin

import android.animation.ValueAnimator
import android.view.ViewGroup

/**
 * AnimatorUpdateListener that will update changes in view height, triggering a draw.
 */
internal class HeightAnimatorListener(
    private val layoutParams: ViewGroup.LayoutParams,
    private val owner: SwipeDismissTouchListener
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The animator must produce Int values; any other type throws ClassCastException here.
        layoutParams.height = animation.animatedValue as Int
        // Reassigning the params makes the view lay out again with the new height.
        owner.view.layoutParams = layoutParams
    }

}
