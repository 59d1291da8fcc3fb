/*
 * An overlay that shows a loading indicator on a secondary view and swallows touches while that
 * view is shown. Assigning a style recolors the overlay and chooses between the standard progress
 * bar and an animated custom drawable. setVisibleAnimated optionally fades the overlay, then keeps
 * this view's own visibility equal to the overlay's. Because dispatchTouchEvent reads the
 * overlay's visibility, showing the overlay blocks input immediately, whether or not a fade is
 * running.
 */
package ru.renlero.flex.base.presentation.view.progress

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.transition.Fade
import androidx.transition.Transition
import androidx.transition.TransitionManager
import ru.renlero.flex.databinding.ViewProgressBinding
import progress.ProgressStyle
import app.rx2.getColor
import app.rx2.layoutInflater

class ProgressView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_FLAGS
) : ConstraintLayout(ctx, attrs, defStyleAttr) {

    /**
     * Public, so callers can reach the inflated children; it is assigned once in init.
     */
    val binding: ViewProgressBinding

    var style: ProgressStyle = ProgressStyle.DEFAULT
        set(value) {
            // The comparison is by identity, so reassigning the same instance does nothing. The
            // initial DEFAULT never passes through setProgressStyle, so the layout's own look
            // stays until a different style is assigned.
            if (field !== value) {
                field = value
                setProgressStyle(value)
            }
        }

    init {
        // With attachToRoot true, the layout's views become children of this view.
        binding = ViewProgressBinding.inflate(layoutInflater, this, true)
    }


    private fun setProgressStyle(progressStyle: ProgressStyle) {
        binding.secondaryView.setBackgroundColor(context.getColor(progressStyle.backgroundColorRes))

        val visible = progressStyle.visible
        val drawable = progressStyle.customDrawableRes

        val imageProgressCustom = binding.imageProgressCustom
        val progress = binding.progress
        // With a custom drawable, the standard bar is always hidden. The custom image is shown
        // only if the style is visible, and its animation starts either way.
        if (drawable != null) {
            progress.visibility = View.GONE
            imageProgressCustom.visibility = if (visible) View.VISIBLE else View.GONE
            imageProgressCustom.setBackgroundResource(drawable)
            (imageProgressCustom.background as AnimationDrawable).start()
        } else {
            imageProgressCustom.visibility = View.GONE
            progress.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    /**
     * duration is read only when animate is true.
     */
    fun setVisibleAnimated(visible: Boolean, animate: Boolean = false, duration: Long = 0) {
        if (animate) {
            val transition: Transition = Fade().apply {
                setDuration(duration)
            }
            // Only the secondary view is targeted, so no other child fades.
            transition.addTarget(binding.secondaryView)
            // This must run before the visibility change below, so that the change is captured and
            // animated.
            TransitionManager.beginDelayedTransition(this, transition)
        }
        // Runs whether or not animate is set. With animate false, the overlay shows or hides at
        // once. Hidden, the view itself goes too, so that it takes no room from its parent's other
        // children (a LinearLayout's weighted one).
        binding.secondaryView.visibility = if (visible) View.VISIBLE else View.GONE
        visibility = binding.secondaryView.visibility
    }

    // Swallows every touch while the overlay is shown instead of passing it to the children.
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean = binding.secondaryView.isVisible

    companion object {
        /**
         * Default defStyleAttr, meaning no default style attribute.
         */
        const val DEFAULT_FLAGS = 0
    }
}
