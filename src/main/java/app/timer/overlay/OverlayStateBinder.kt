/*
 * Draws a task state onto the floating timer overlay that the service owns. On each call it
 * creates the widget if the service has none. The first time the widget has no parent, it attaches
 * it at the saved position and wires the click, close and drag handlers. It then refreshes the
 * title, the status text and the circular timer. The timer turns whichever remaining time is set
 * into whole minutes, picks orange or red by the sign, tints the background and computes the arc
 * progress. The params object is shared with the drag action, so moves update the live window.
 */
package app.timer.overlay

import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import app.rx2.getColor
import app.rx2.getDimensionPixelSize
import app.rx2.getFormattedString
import app.rx2.setTextOrHide
import app.tasks.state.FlexTaskStateInfo
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import ru.renlero.flex.R
import ru.renlero.flex.valmezo.data.FlexActiveTaskService
import ru.renlero.flex.valmezo.presentation.CircularTimerView
import timer.widget.TimerWidget

class OverlayStateBinder(private val service: FlexActiveTaskService) : (Any) -> Unit {

    override fun invoke(state: Any) {
        // Unchecked cast: a state of any other type throws ClassCastException.
        state as FlexTaskStateInfo

        if (service.overlayView == null) {
            service.overlayView = TimerWidget(service)
        }

        service.overlayView?.let {

            // A null parent means the widget is not attached yet. Adding it and wiring the
            // handlers only here stops repeated states from adding the view twice.
            if (it.parent == null) {
                val position = service.valmeZoInteractor.getState()

                // From Android O on, overlay windows must use TYPE_APPLICATION_OVERLAY. Older
                // versions use TYPE_PHONE.
                val type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                } else {
                    @Suppress("DEPRECATION")
                    WindowManager.LayoutParams.TYPE_PHONE
                }

                // FLAG_NOT_FOCUSABLE keeps key input going to the windows behind the overlay.
                val params = WindowManager.LayoutParams(
                    getDimensionPixelSize(R.dimen.widget_width, it.context),
                    getDimensionPixelSize(R.dimen.widget_height, it.context),
                    type,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    PixelFormat.TRANSLUCENT
                ).apply {
                    // Anchoring to top-start makes x and y offsets from the top-left corner,
                    // matching the position the drag action saves.
                    gravity = Gravity.TOP or Gravity.START
                    x = position.x
                    y = position.y
                }

                (service.windowManagerLazy.value as WindowManager).addView(it, params)

                // The handlers are set once, right after attaching. The drag action gets this same
                // params instance, so its changes apply to the attached window.
                it.onClick = OpenAppAndStopAction(service)
                it.onCloseClick = CloseOverlayAction(service)
                it.onDragged = OverlayDragAction(params, service, it)
            }

            it.binding.apply {
                // Passes null when the state has no title resource.
                textWidgetTitle.setTextOrHide(state.titleTextResId?.let { resId ->
                    getFormattedString(textWidgetTitle, resId)
                })

                (divider as TextView).apply {
                    setText(state.widgetStatusTextResId)
                    setTextColor(getColor(state.widgetStatusTextColorResId, context))
                }

                (frameContainer as CircularTimerView).apply {
                    val remainingTimeSeconds = state.remainingTimeSeconds
                    val remainingTimeMinutes = state.remainingTimeMinutes

                    // Anything from 1 to 60 seconds is shown as one minute
                    val secondDefaultValueMinute = 1L

                    // Minutes take priority. Otherwise seconds from 1 to 60 count as one minute,
                    // and other seconds are divided down with truncation, so 150 becomes 2, and 0
                    // or -30 become 0.
                    val minutesLeft =
                        if (remainingTimeMinutes != null) {
                            remainingTimeMinutes
                        } else if (remainingTimeSeconds != null) {
                            if (remainingTimeSeconds in 1..60) {
                                secondDefaultValueMinute
                            } else {
                                TimeUnit.SECONDS.toMinutes(remainingTimeSeconds)
                            }
                        } else {
                            null
                        }

                    if (minutesLeft == null) {
                        progress = 0f
                        invalidate()
                    } else {
                        // A value of zero or more counts as still active and is drawn orange. A
                        // negative value is drawn red, and the text shows its absolute value, so
                        // -5 displays as 5.
                        val timerIsActiveAndHasOverdue = minutesLeft >= 0L

                        val (timerColor, timerPaleColor) =
                            if (timerIsActiveAndHasOverdue) {
                                orangeColor to orangePaleColor
                            } else {
                                redColor to redPaleColor
                            }

                        // From Q on, the background is tinted with a BlendMode filter. Older
                        // versions use PorterDuff. Both apply the pale color with SRC_ATOP.
                        binding.root.background.colorFilter =
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                BlendModeColorFilterCompat
                                    .createBlendModeColorFilterCompat(
                                        timerPaleColor,
                                        BlendModeCompat.SRC_ATOP
                                    )
                            } else {
                                @Suppress("DEPRECATION")
                                PorterDuffColorFilter(timerPaleColor, PorterDuff.Mode.SRC_ATOP)
                            }

                        (binding.textTimerValue as TextView).apply {
                            text = abs(minutesLeft).toString()
                            setTextColor(timerColor)
                        }

                        progressPaint.color = timerColor
                        dashedPaint.color = timerColor

                        // Minutes are compared, in seconds, against the time to the end of the
                        // timeslot. Seconds are compared against a full minute. A non-null
                        // minutesLeft means one of the two is set, so the error branch is never
                        // reached.
                        val (valueSeconds, outOfSeconds) =
                            if (remainingTimeMinutes != null) {
                                TimeUnit.MINUTES.toSeconds(remainingTimeMinutes) to
                                        TimeUnit.MINUTES.toSeconds(state.timeToTimeslotEndWhenShouldShowTimer.toLong())
                            } else if (remainingTimeSeconds != null) {
                                remainingTimeSeconds to 60L
                            } else {
                                error("Both timer values are null. This is not expected")
                            }

                        // The formula reduces to value divided by total, times 100. For example,
                        // 45 of 60 seconds gives 100 - 15/60*100 = 75. A value of zero or less
                        // gives 0.
                        progress = if (valueSeconds > 0) {
                            (100F - ((outOfSeconds - valueSeconds)
                                .toFloat()) / outOfSeconds * 100)
                        } else {
                            0f
                        }
                        invalidate()
                    }

                    // The timer is shown when per-minute display is requested or a seconds value
                    // exists. Otherwise it is removed from layout, even though its progress was
                    // updated.
                    val frameContainerVisibility =
                        if (state.shouldShowPerMinuteTimer || remainingTimeSeconds != null) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    visibility = frameContainerVisibility
                }
            }
        }
    }
}
