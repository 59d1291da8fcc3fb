/*
 * Reschedules task timers and picks the tracking mode each time a new task list arrives. Each call
 * first disposes all timers held in the shared timeOutSubject. For tasks that canBeRunningOut, it
 * then schedules a running-out timer handled by TaskIdsRemover and an end-of-range timer handled
 * by TaskSyncStateCleaner, and tasks sharing an end time share one timer. Timers count on the
 * computation scheduler and deliver on io. An empty list only clears the timers and resets
 * trackingType to DEFAULT.
 */
package app.di.worker

import app.task2.TaskDisplayState
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.util.concurrent.TimeUnit
import ru.renlero.flex.common.domain.model.TaskInfo
import ru.renlero.flex.common.domain.model.TaskType
import ru.renlero.flex.tracking.location.domain.model.TrackingType
import io.reactivex.Single
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

/**
 * Updates tracking state based on task timing.
 */
class TaskTrackingUpdater(
    private val trackingDeps: TrackingDependencies,
) : Function1<List<TaskInfo>, Unit> {

    override fun invoke(tasks: List<TaskInfo>) {
        // Clearing disposes every pending timer from the previous list, so timers for old tasks
        // cannot fire after a new list arrives.
        trackingDeps.timeOutSubject.clear()
        if (tasks.isNotEmpty()) {
            // Both now and each end time are converted with UTC, so their difference is the number
            // of seconds remaining.
            val now = LocalDateTime.now().toEpochSecond(ZoneOffset.UTC)
            // Running-out timers fire 3540 seconds (59 minutes) before the time range ends.
            val runningOutTasks = tasks
                .filter { it.canBeRunningOut() }
                .groupBy { it.timeRange.to.toEpochSecond(ZoneOffset.UTC) - now }
                .filter { it.key > 3540L }
                .map { entry -> entry.key to entry.value.map { it.id }.toSet() }
            // Only end times more than 3540 seconds away get a timer. A task ending in 7200
            // seconds fires after 7200 - 3540 = 3660 seconds, while one ending in 3000 seconds
            // gets none.
            for ((timeOut, taskIds) in runningOutTasks) {
                val timeoutSeconds = timeOut - 3540L
                val unit: TimeUnit? = TimeUnit.SECONDS
                val scheduler = io.reactivex.schedulers.Schedulers.computation()
                if (unit == null) throw NullPointerException("unit is null")
                if (scheduler == null) throw NullPointerException("scheduler is null")
                val runningOutTimer = Single.timer(timeoutSeconds, unit, scheduler).observeOn(io.reactivex.schedulers.Schedulers.io())
                val runningOutDisposable = runningOutTimer.subscribeBy(
                    onSuccess = TaskIdsRemover(trackingDeps, taskIds),
                )
                trackingDeps.timeOutSubject += runningOutDisposable
            }
            // The same tasks are grouped by absolute end second, and the delay is that second
            // minus now. This timer therefore fires when the range ends, including for tasks
            // skipped by the 3540 filter.
            val tasksForTimeOutListener = tasks
                .filter { it.canBeRunningOut() }
                .groupBy { it.timeRange.to.toEpochSecond(ZoneOffset.UTC) }
                .map { entry -> entry.key to entry.value.map { it.id }.toSet() }
            for ((timeOutEpoch, taskIds) in tasksForTimeOutListener) {
                val timeOut = timeOutEpoch - now
                val unit: TimeUnit? = TimeUnit.SECONDS
                val scheduler = io.reactivex.schedulers.Schedulers.computation()
                if (unit == null) throw NullPointerException("unit is null")
                if (scheduler == null) throw NullPointerException("scheduler is null")
                val timeOutTimer = Single.timer(timeOut, unit, scheduler).observeOn(io.reactivex.schedulers.Schedulers.io())
                val timeOutDisposable = timeOutTimer.subscribeBy(
                    onSuccess = TaskSyncStateCleaner(trackingDeps, taskIds),
                )
                trackingDeps.timeOutSubject += timeOutDisposable
            }
            // ACTIVE_CLIENT_DELIVERY is chosen if at least one client or to-door delivery task is
            // on the way or has arrived.
            val activePreliminaryTasks = tasks
                .any {
                    it.type in listOf(
                        TaskType.CLIENT_DELIVERY,
                        TaskType.CLIENT_TO_DOOR_DELIVERY,
                    ) && (it.state == TaskDisplayState.ON_WAY
                            || it.state == TaskDisplayState.ARRIVED)
                }
            trackingDeps.trackingPreferences.trackingType.value =
                if (activePreliminaryTasks) {
                    TrackingType.ACTIVE_CLIENT_DELIVERY
                } else {
                    TrackingType.DEFAULT
                }
        } else {
            trackingDeps.trackingPreferences.trackingType.value = TrackingType.DEFAULT
        }
    }
}
