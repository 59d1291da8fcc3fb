/*
 * Shows a task's state row with an arrival-time banner below it, and works out an ArrivalTimeState
 * from the bound task. That state picks the row's time-range icon, the banner content, and whether
 * the banner or the icon is visible. Each lifecycle callback is passed on to a
 * LifecycleAwareViewDelegate, and reset gives that delegate the click subscriptions for the state
 * row and the banner. bindTask may run many times. expandedHintShown and timeRangeEnabled carry
 * state across binds and taps, so a banner the user expanded stays open when a later bind would
 * otherwise collapse it.
 */
package ru.renlero.flex.tasks.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import app.scan.LifecycleBindable
import ui.binding.ViewComplexTaskStateBinding
import app.rx2.clicks2
import app.rx2.layoutInflater
import ru.renlero.flex.R
import ru.renlero.flex.base.presentation.view.LifecycleAwareViewDelegate
import ru.renlero.flex.common.domain.model.FullInfoTask
import ru.renlero.flex.common.domain.model.HasBannerState
import ru.renlero.flex.common.domain.model.TimeReassignableTask
import ru.renlero.flex.common.domain.model.base.DisplayedTaskState
import ru.renlero.flex.common.domain.model.delivery.ArrivalTimeRequest.Feedback
import ru.renlero.flex.common.domain.model.delivery.DeliveryTask
import ru.renlero.flex.tasks.presentation.view.ArrivalTimeInfoBannerView.ArrivalTimeState
import time.ClockService

class ComplexTaskStateView @JvmOverloads constructor(
    ctx: Context, set: AttributeSet? = null
) : ConstraintLayout(ctx, set, 0), LifecycleBindable {

    private val lifecycleDelegate = LifecycleAwareViewDelegate()

    private val binding = ViewComplexTaskStateBinding.inflate(layoutInflater, this)

    var onSendArrivalTimeRequestClickListener: (() -> Unit)? = null

    var onArrivalTimeInfoBannerCloseClickListener: (() -> Unit)? = null

    /**
     * False while the time range is collapsed to an icon; a tap on the state row then expands the
     * banner and sets this back to true, so further taps do nothing until a bind clears it again.
     */
    var timeRangeEnabled = true

    /**
     * Set only by showArrivalTimeInfo; while true, showTimeRangeIcon(false) from a later bind does
     * nothing.
     */
    private var expandedHintShown: Boolean = false

    init {
        setBackgroundResource(R.drawable.bg_border_rectangle)
    }

    override fun bindTo(fragmentViewLifecycle: Lifecycle, callbackView: LifecycleBindable) {
        lifecycleDelegate.bindTo(fragmentViewLifecycle, callbackView)
    }

    override fun onSourceStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        lifecycleDelegate.onSourceStateChanged(source, event)
    }

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        lifecycleDelegate.onStateChanged(owner, event)
    }

    override fun reset() {
        with(binding) {
            // The banner click reads onSendArrivalTimeRequestClickListener at click time, so
            // assigning the listener after reset still takes effect.
            lifecycleDelegate.addDisposables(
                viewTaskState.clicks2(::onTimeIntervalClick),
                viewArrivalTimeInfo.clicks2 { onSendArrivalTimeRequestClickListener?.invoke() }
            )
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        lifecycleDelegate.onCreate(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        lifecycleDelegate.onStart(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        lifecycleDelegate.onResume(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        lifecycleDelegate.onPause(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        lifecycleDelegate.onStop(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        lifecycleDelegate.onDestroy(owner)
    }

    /**
     * Works out the state, then in this order sets timeRangeEnabled, renders the banner and sets
     * the icon; for HasBannerState tasks it then picks banner or icon, which may overwrite
     * timeRangeEnabled again.
     */
    fun <T : FullInfoTask> bindTask(task: T, trueTime: ClockService) {
        binding.viewTaskState.setTaskState(task)
        // Other tasks only get their state set; banner, icon and timeRangeEnabled keep their
        // previous values.
        if (task is TimeReassignableTask) {
            val isDeliveryTask = task is DeliveryTask
            // Feedback is checked only for delivery tasks that are not reassigned; any reassigned
            // task becomes REASSIGNED. Example: a DeliveryTask with no request, ON_WAY, not timed
            // out and with no principal order gives REQUEST_AVAILABLE.
            val timeRangeState = if (isDeliveryTask && !task.isTimeReassigned) {
                val arrivalTimeRequest =
                    (task as DeliveryTask).arrivalTimeRequest
                when (arrivalTimeRequest?.feedback) {
                    Feedback.WAIT -> ArrivalTimeState.WAIT
                    Feedback.ACCEPT -> ArrivalTimeState.ACCEPTED
                    Feedback.DECLINE -> ArrivalTimeState.REFUSED
                    // no request sent yet: offer one while the task is still in progress
                    null -> if (task.displayedTaskState in arrayOf(
                            DisplayedTaskState.ON_WAY,
                            DisplayedTaskState.NOT_STARTED,
                            DisplayedTaskState.RUNNING_OUT
                        ) &&
                        !task.isRealTimedOut(trueTime) &&
                        !task.orders.any { it.isPrincipal }) {
                        ArrivalTimeState.REQUEST_AVAILABLE
                    } else {
                        ArrivalTimeState.DEFAULT
                    }
                }
            } else if (task.isTimeReassigned) {
                ArrivalTimeState.REASSIGNED
            } else {
                ArrivalTimeState.DEFAULT
            }
            // States that already have an outcome start collapsed (false), so the first tap on the
            // state row expands the banner.
            timeRangeEnabled = when (timeRangeState) {
                ArrivalTimeState.DEFAULT,
                ArrivalTimeState.REQUEST_AVAILABLE,
                ArrivalTimeState.WAIT -> true
                ArrivalTimeState.ACCEPTED,
                ArrivalTimeState.REFUSED,
                ArrivalTimeState.REASSIGNED -> false
            }
            // Delivery tasks pass the request's interval, which is null when there is no request
            // or no range; other tasks pass an empty string.
            val timeRange = when {
                isDeliveryTask -> (task as DeliveryTask).arrivalTimeRequest?.timeRange?.timeInterval()
                else -> ""
            }
            // Set again on each bind; the lambda reads onArrivalTimeInfoBannerCloseClickListener
            // when clicked, so the listener need not be set before binding.
            binding.viewArrivalTimeInfo.onCloseClickListener = {
                onArrivalTimeInfoBannerCloseClickListener?.invoke()
            }
            binding.viewArrivalTimeInfo.render(timeRange, timeRangeState)
            setTimeRangeIcon(timeRangeState)

            if (task is HasBannerState) {
                // Every branch passes false, so these bind-driven changes are applied without
                // animation.
                when (timeRangeState) {
                    ArrivalTimeState.REQUEST_AVAILABLE,
                    ArrivalTimeState.WAIT -> showArrivalTimeInfo(false)
                    // For DEFAULT the icon slot is made visible even though setTimeRangeIcon gave
                    // it a null resource.
                    ArrivalTimeState.DEFAULT -> showTimeRangeIcon(false)
                    ArrivalTimeState.REASSIGNED,
                    ArrivalTimeState.ACCEPTED,
                    ArrivalTimeState.REFUSED -> {
                        // With showExpandedHint the banner stays open and row taps do nothing;
                        // without it the state collapses to its icon, unless the banner was
                        // already expanded with animation.
                        if (task.showExpandedHint) {
                            timeRangeEnabled = true
                            showArrivalTimeInfo(false)
                        } else {
                            timeRangeEnabled = false
                            showTimeRangeIcon(false)
                        }
                    }
                }
            }
        }
    }

    /**
     * Only the three outcome states get an icon; the others pass null.
     */
    private fun setTimeRangeIcon(arrivalTimeState: ArrivalTimeState) {
        val iconRes = when (arrivalTimeState) {
            ArrivalTimeState.DEFAULT,
            ArrivalTimeState.WAIT,
            ArrivalTimeState.REQUEST_AVAILABLE -> null
            ArrivalTimeState.REASSIGNED -> R.drawable.ic_reassigned
            ArrivalTimeState.ACCEPTED -> R.drawable.ic_timer_checked
            ArrivalTimeState.REFUSED -> R.drawable.ic_exclamation
        }
        binding.viewTaskState.setTimeRangeIconRes(iconRes)
    }

    private fun onTimeIntervalClick() {
        if (!timeRangeEnabled) {
            timeRangeEnabled = true
            showArrivalTimeInfo(true)
        }
    }

    fun showTimeRangeIcon(show: Boolean) {
        // Past this guard, show only decides whether the change is animated; both values hide the
        // banner and show the icon.
        if (expandedHintShown && !show) return
        if (show) {
            animateLayoutChange()
        }

        with(binding) {
            viewTaskState.getTimeRangeIcon().visibility = View.VISIBLE
            viewArrivalTimeInfo.visibility = View.GONE
        }
    }

    /**
     * Passing false also clears expandedHintShown, so a later showTimeRangeIcon(false) can
     * collapse the banner again.
     */
    fun showArrivalTimeInfo(show: Boolean) {
        expandedHintShown = show
        if (show) {
            animateLayoutChange()
        }
        with(binding) {
            viewTaskState.getTimeRangeIcon().visibility = View.GONE
            viewArrivalTimeInfo.visibility = View.VISIBLE
        }
    }

    /**
     * Runs before the visibility changes that follow, so they are captured; the 500 ms transition
     * covers only the icon and the banner.
     */
    private fun animateLayoutChange() {
        val transition = AutoTransition().apply {
            duration = 500L
            addTarget(binding.viewTaskState.getTimeRangeIcon())
            addTarget(binding.viewArrivalTimeInfo)
        }
        TransitionManager.beginDelayedTransition(this, transition)
    }
}
