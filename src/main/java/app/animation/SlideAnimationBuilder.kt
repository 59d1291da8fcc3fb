/*
 * Builds a slide animation that moves the target view vertically by its own height, in for ENTER
 * and out for EXIT, and wraps it in a SlideAnimator. Set target and direction, and optionally
 * interpolator, before calling build.
 */
package app.animation

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.BaseInterpolator

class SlideAnimationBuilder {
    var target : View? = null
    /**
     * Every animation runs for 250 ms, and callers cannot change this because it is a val.
     */
    val duration: Long = 250L
    var interpolator: BaseInterpolator? = null
    var direction: Direction? = null

    fun build(): SlideAnimator {
        // Direction is also required: the !! below throws NullPointerException if it is unset.
        if (target == null) {
            throw IllegalArgumentException("Target view can not be null")
        }

        val animatorSet = AnimatorSet()

        val animators: MutableSet<Animator> = mutableSetOf()
        //Анимация вертикального сдвига
        val translationY = ObjectAnimator().apply {
            setPropertyName("translationY")
            when (direction!!) {
                // With a height of 120, ENTER runs from -120 to 0, so the view starts shifted
                // fully up and settles in place. The height is read now, so a view that has not
                // been laid out yet has height 0 and does not move.
                Direction.ENTER -> setFloatValues(-this@SlideAnimationBuilder.target!!.height.toFloat(), 0f)
                Direction.EXIT -> setFloatValues(0f, -this@SlideAnimationBuilder.target!!.height.toFloat())
            }
            // Binds the animator to the view, so the view's translationY is the property that
            // changes.
            target = this@SlideAnimationBuilder.target
        }

        animators.add(translationY)
        //Конфигурируем анимацию
        animatorSet.apply {
            playTogether(animators)
            duration = this@SlideAnimationBuilder.duration
            interpolator = this@SlideAnimationBuilder.interpolator
        }
        return SlideAnimator(animatorSet)
    }


    enum class Direction() {
        ENTER,
        EXIT
    }
}
