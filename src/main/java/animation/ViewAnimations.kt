package animation

import android.view.View

/**
 * Fades the sign-in host's views in and out. The last argument of each call is the mask of arguments the caller left
 * at their defaults, as the call sites were written; a zero duration takes [DEFAULT_DURATION].
 */
object ViewAnimations {
    private const val DEFAULT_DURATION = 300L

    fun fadeIn(view: View, startDelay: Long, duration: Long, defaults: Int) {
        view.animate().cancel()
        if (view.visibility != View.VISIBLE) {
            view.alpha = 0f
            view.visibility = View.VISIBLE
        }
        view.animate().alpha(1f).setStartDelay(startDelay)
            .setDuration(if (duration > 0) duration else DEFAULT_DURATION).start()
    }

    fun fadeOut(view: View, duration: Long, defaults: Int) {
        view.animate().cancel()
        if (view.visibility != View.VISIBLE) return
        view.animate().alpha(0f).setStartDelay(0L)
            .setDuration(if (duration > 0) duration else DEFAULT_DURATION)
            .withEndAction { view.visibility = View.GONE }.start()
    }
}
