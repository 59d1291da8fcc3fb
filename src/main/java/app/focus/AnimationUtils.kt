package app.focus

import android.view.View
import animation.ViewAnimations

/** Shows and hides a view with a fade of the given length. */
object AnimationUtils {
    fun animateIn(view: View, duration: Long) = ViewAnimations.fadeIn(view, 0L, duration, 1)

    fun animateOut(view: View, duration: Long) = ViewAnimations.fadeOut(view, duration, 1)
}
