/*
 * A shared task contract that derives the on-screen state from the stored state and the end of the
 * time range, compared with the clock. displayedTaskState checks timed-out first, then
 * running-out, and otherwise maps each TaskDisplayState one to one. getRunningOutTimer turns the
 * time left until timeRange.to into a per-minute countdown stream.
 */
package ru.renlero.flex.common.domain.model

import app.task2.TaskDisplayState

import io.reactivex.Observable

import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

import time.ClockService

import ru.renlero.flex.common.domain.model.base.DisplayedTaskState

import app.support.RetryDelayLambda
import app.support.CountdownRemaining

interface BaseTask {

    companion object {
        /**
         * The running-out window: 59 minutes, or 3540 seconds, before timeRange.to.
         */
        const val RUNNING_OUT_TIME_SEC = 60L * 59L
    }

    val type: TaskType
    val id: Long

    val state: TaskDisplayState
    val timeRange: TimeRange
    val completeTime: String
    val address: Address

    var sortPriority: Int

    var isPrevious: Boolean

    /**
     * Ended, canceled and troubled tasks all count as completed.
     */
    fun isCompleted() = state in
            arrayOf(TaskDisplayState.ENDED, TaskDisplayState.CANCELED, TaskDisplayState.HAVE_TROUBLES)

    /**
     * Uses the given clock rather than LocalDateTime.now, converting its time to local time in the
     * system zone before comparing.
     */
    fun isRealTimedOut(trueTime: ClockService): Boolean {
        return timeRange.to < trueTime.currentDate().toInstant()
                .atZone(ZoneId.systemDefault())
                .toLocalDateTime()
    }

    private fun isTimedOut(): Boolean {
        return  state == TaskDisplayState.NOT_STARTED && timeRange.to < LocalDateTime.now()
    }

    /**
     * Only a not-started task that is still before its end time can enter the running-out window.
     */
    fun canBeRunningOut() = state == TaskDisplayState.NOT_STARTED && !isTimedOut()

    private fun isRunningOut(): Boolean {
        val now = LocalDateTime.now()
        // Example: with an end of 12:00, this is true after 11:01 and before 12:00, both
        // exclusive.
        return canBeRunningOut() && now.isAfter(timeRange.to.minusSeconds(RUNNING_OUT_TIME_SEC))
            && now.isBefore(timeRange.to)
    }

    val displayedTaskState: DisplayedTaskState
        get() = when {
            isTimedOut() -> DisplayedTaskState.TIMED_OUT
            isRunningOut() -> DisplayedTaskState.RUNNING_OUT
            else -> {
                when (state) {
                    TaskDisplayState.NOT_STARTED -> DisplayedTaskState.NOT_STARTED
                    TaskDisplayState.ON_WAY -> DisplayedTaskState.ON_WAY
                    TaskDisplayState.ARRIVED -> DisplayedTaskState.ARRIVED
                    TaskDisplayState.HAVE_TROUBLES -> DisplayedTaskState.HAVE_TROUBLES
                    TaskDisplayState.ENDED -> DisplayedTaskState.COMPLETED
                    TaskDisplayState.CANCELED -> DisplayedTaskState.CANCELED
                }
            }
        }

    /**
     * Таймер до перехода в просроченные
     */
    fun getRunningOutTimer(): Observable<Int> {
        val endTime = timeRange.to
        val diff = Math.max(endTime.toEpochSecond(ZoneOffset.UTC)
                - LocalDateTime.now().toEpochSecond(ZoneOffset.UTC), 0L)
        // Example: 125 seconds gives 2 whole minutes, which is rounded up to 3 below, while
        // exactly 120 stays 2.
        val diffMin: Int = TimeUnit.MINUTES.convert(diff, TimeUnit.SECONDS).toInt()
        val minutesRemaining = if (diff % 60 == 0L) diffMin + 0 else diffMin + 1
        // Holds 60 minus the current wall-clock second, so it ranges from 1 to 60.
        val timeToHitRunningOutMillis =
            60L - Calendar.getInstance().also { it.time = Date() }[Calendar.SECOND]
        return Observable.just(0, 1)
            .flatMap(RetryDelayLambda(minutesRemaining.toLong(), timeToHitRunningOutMillis))
            .map(CountdownRemaining(minutesRemaining.toLong()))
    }
}
