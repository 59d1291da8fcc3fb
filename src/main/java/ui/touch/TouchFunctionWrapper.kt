/*
 * Forwards every touch to the wrapped function, and its returned Boolean marks the event as
 * consumed or not.
 */
package ui.touch

import android.view.MotionEvent
import android.view.View

class TouchFunctionWrapper(private val function: (View, MotionEvent) -> Boolean) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        return function(view, event)
    }
}
