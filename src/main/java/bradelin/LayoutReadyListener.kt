/*
 * Starts the flashbar's enter slide once the watched view has been laid out with a nonzero size,
 * then schedules its auto-hide.
 */
package bradelin

import android.view.ViewGroup
import android.view.ViewTreeObserver

internal class LayoutReadyListener(
    private val view: ViewGroup,
    private val container: FlashbarContainer
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        if (view.measuredWidth > 0 && view.measuredHeight > 0) {
            // Unregistering first makes this run only once.
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            container.enterAnimator.target = container.flashbarView
            container.enterAnimator.build().start(LifecycleObserver(container))
            container.scheduleAutoHide()
        }


    }
}
