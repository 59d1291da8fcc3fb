/*
 * Shows a task's state as a colored title with an optional icon, its completion time and its time
 * interval. `setTaskState` maps the task's displayed state to a style. For the running-out state
 * it subscribes to a timer and redraws the title on each tick. The subscription lives in a
 * SerialDisposable; it is dropped when another state is shown and released when the view detaches.
 */
package ru.renlero.flex.tasks.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.TaskStateBinding
import app.rx2.addTo
import extensions.disposeAll
import app.rx2.getColor
import app.rx2.getDrawable
import app.rx2.getFormattedString
import app.rx2.layoutInflater
import kotlin.jvm.JvmOverloads
import io.reactivex.disposables.SerialDisposable
import ru.renlero.flex.R
import ru.renlero.flex.common.domain.model.FullInfoTask
import ru.renlero.flex.common.domain.model.base.DisplayedTaskState
import app.task.state.TaskStateStyle

class TaskStateView @JvmOverloads constructor(
    ctx: Context,
    set: AttributeSet? = null
) : ConstraintLayout(ctx, set, 0) {

    private val binding = TaskStateBinding.inflate(layoutInflater, this)
    /**
     * Holds at most one timer subscription; setting a new one disposes the previous.
     */
    private val disposables = SerialDisposable()

    init {
        // With no attributes no border is drawn. When attributes are present, the border is on by
        // default.
        if (set != null) {
            val typedArray = context.obtainStyledAttributes(set, R.styleable.TaskStateView)
            val displayBorders = typedArray.getBoolean(0, true)
            if(displayBorders){
                setBackgroundResource(R.drawable.bg_border_rectangle)
            }
            typedArray.recycle()
        }
    }

    private companion object {
        const val DEFAULT_FLAGS = 0
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        disposables.disposeAll()
    }

    /**
     * A null `imageState` hides the icon with GONE, so it takes no layout space.
     */
    fun showTaskState(title: String, @ColorRes colorState: Int, @DrawableRes imageState: Int?) {
        binding.viewTaskStateStatus.run {
            text = title
            setTextColor(colorState.getColor(context))
        }
        binding.viewTaskStateStatusIcon.run {
            if (imageState != null) {
                setImageResource(imageState)
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }
    }

    fun <T: FullInfoTask> setTaskState(task: T){
        val taskState = when (task.displayedTaskState) {
            DisplayedTaskState.ARRIVED -> TaskStateStyle.ARRIVED
            DisplayedTaskState.ON_WAY -> TaskStateStyle.ON_WAY
            DisplayedTaskState.TIMED_OUT -> TaskStateStyle.TIMED_OUT
            DisplayedTaskState.RUNNING_OUT -> TaskStateStyle.RUNNING_OUT
            DisplayedTaskState.NOT_STARTED -> TaskStateStyle.NOT_STARTED
            DisplayedTaskState.COMPLETED -> TaskStateStyle.COMPLETED
            DisplayedTaskState.HAVE_TROUBLES -> TaskStateStyle.HAVE_TROUBLES
            DisplayedTaskState.CANCELED -> TaskStateStyle.CANCELED
        }
        // Only running-out needs live updates. Ticks of zero or less are filtered out, so the last
        // positive time stays shown. Updates are moved to the main thread before touching views.
        if (taskState == TaskStateStyle.RUNNING_OUT) {
            task.getRunningOutTimer()
                .filter { it > 0 }
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe { timeLeft ->
                    val runningOut = TaskStateStyle.RUNNING_OUT
                    // The remaining time is formatted into the running-out title on each tick.
                    showTaskState(getFormattedString(runningOut.titleRes, timeLeft), runningOut.colorRes, runningOut.iconRes)
                }
                .addTo(disposables)
        } else {
            // Replacing the subscription with a disposed one cancels any running timer, so it
            // cannot overwrite the new state's title.
            disposables.set(io.reactivex.disposables.Disposables.disposed())
            showTaskState(getFormattedString(taskState.titleRes), taskState.colorRes, taskState.iconRes)
        }
        binding.textCompleteTime.run {
            // An empty `completeTime` hides the line, but its text is still set.
            visibility = if (task.completeTime.length > 0) View.VISIBLE else View.GONE
            text = getFormattedString(R.string.task_state_complete_time_pattern, task.completeTime)
        }
        val interval = task.timeRange.timeInterval()
        binding.viewTaskStateInterval.text = interval
    }

    fun setTimeRangeIconRes(@DrawableRes iconRes: Int?){
        // A null resource clears the image.
        binding.viewTaskStateTimeRangeIcon.setImageDrawable(iconRes?.let { it.getDrawable(context) })
    }

    fun getTimeRangeIcon(): ImageView = binding.viewTaskStateTimeRangeIcon
}
