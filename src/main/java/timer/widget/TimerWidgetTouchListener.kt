/*
 * Tracks one gesture at a time. The down event records the view's window position, the finger's
 * screen position and the time. Each move reports a new position offset by how far the finger has
 * travelled. The up event chooses between a click, a long click or nothing. Until the first down
 * event the stored positions and time stay at -1.
 */
package timer.widget

import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.WindowManager
import kotlin.math.abs

/**
 * Moves the widget with the finger and turns short taps into clicks or long clicks.
 */
internal class TimerWidgetTouchListener(
    private val touchSlop: Int,
    private val onDragged: (Int, Int) -> Unit
) : View.OnTouchListener {

    private var downViewX: Int = -1
    private var downViewY: Int = -1

    private var downRawX: Float = -1f
    private var downRawY: Float = -1f

    private var downTime: Long = -1

    /**
     * Returns true for down, move and up so the gesture stays with this listener; any other
     * action, such as cancel, returns false.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean = when (event.action) {
        MotionEvent.ACTION_DOWN -> {
            downViewX = (v.layoutParams as WindowManager.LayoutParams).x
            downViewY = (v.layoutParams as WindowManager.LayoutParams).y
            downRawX = event.rawX
            downRawY = event.rawY
            downTime = System.currentTimeMillis()
            true
        }
        MotionEvent.ACTION_MOVE -> {
            // Example: view at x=100, finger down at rawX=40 and moved to rawX=70 gives newX=130.
            val newX = (event.rawX + downViewX - downRawX).toInt()
            val newY = (event.rawY + downViewY - downRawY).toInt()
            onDragged(newX, newY)
            true
        }

        MotionEvent.ACTION_UP -> {
            val upRawX = event.rawX
            val upRawY = event.rawY
            // A tap counts only if the finger ended within touchSlop pixels of the down point on
            // both axes; a drag beyond that produces no click.
            val isTouched = abs(downRawX - upRawX) <= touchSlop && abs(downRawY - upRawY) <= touchSlop
            // A gesture that has lasted at least the system long-press timeout becomes a long
            // click rather than a click.
            val isLongClick = abs(downTime - System.currentTimeMillis()) >= ViewConfiguration.getLongPressTimeout()
            when {
                isTouched && isLongClick -> {
                    v.performLongClick()
                }
                isTouched -> {
                    v.performClick()
                }
                else -> {}
            }
            true
        }

        else -> false

    }
}
