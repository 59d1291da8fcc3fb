package gesture

import android.view.MotionEvent
import android.view.View
import icon.size.ScaleListener

/** Shrinks the [listener]'s view while a finger is down and lets it grow back on release; the touch goes on to the click. */
class ScaleTouchFunction(private val listener: ScaleListener) : (View, MotionEvent) -> Boolean {
    override fun invoke(view: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> listener.animateScale(event.y, view.height / 2)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> ScaleListener.Defaults.animateScaleDefault(listener, 0)
        }
        return false
    }
}
