/*
 * Keeps an active-task widget in step with stored task data and publishes each new widget state
 * through a BehaviorSubject. When the tasks-loading preference turns true, the controller reads
 * task stats, maps the first active task to a TaskTimerInfo and emits its state info. A NEW task
 * starts a per-second countdown, while ARRIVED or IN_PROGRESS starts a ticker aligned to
 * wall-clock minutes; both tickers rewrite currentTask and re-emit. show() and clear() start and
 * stop FlexActiveTaskService, and hide() sets suppressUpdates so that show() skips the start
 * intent until the next stats emission. When isUserLoggedIn emits false, the tickers are cleared
 * and the tracking fields are reset.
 */
package app.flex.taskwidget

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import app.contract.DeliveryScreenContract
import app.db.tasks.TaskStore
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.disposables.CompositeDisposable
import app.timer.overlay.TimeLeftState
import app.timer.overlay.WidgetPreferences
import overlay.createFlexTaskStateInfo
import overlay.getMinutesTimerInfo
import overlay.getSecondsTimerInfo
import app.context.TasksPreferences
import app.rx2.EmptyAction
import app.rx2.minutesUntilNow
import app.rx2.startForegroundServiceSafely
import app.scheduling.SchedulersComponent
import app.settings.UserSettingsProvider
import app.tasks.state.FlexTaskStateInfo
import app.tasks.state.TaskTimerInfo
import app.tasks.state.WidgetPosition
import java.time.LocalTime
import java.util.concurrent.TimeUnit
import ru.renlero.flex.common.data.dbmodel.flex.TaskDb
import ru.renlero.flex.common.data.dbmodel.flex.TaskStateDb
import ru.renlero.flex.common.data.model.FTasksUpdateState
import ru.renlero.flex.common.domain.model.flex.TaskState
import ru.renlero.flex.valmezo.data.FlexActiveTaskService

/**
 * Controller for active task widget
 * Uses database data to display task state
 */
@SuppressLint("CheckResult")
class TaskWidgetController(
    userPreferencesRepository: UserSettingsProvider,
    private val fTasksPreferences: TasksPreferences,
    private val widgetPreferences: WidgetPreferences,
    private val context: Context,
    private val flexDao: TaskStore,
    private val schedulersFactory: SchedulersComponent
) : DeliveryScreenContract {

    /**
     * Replays the last state to each new subscriber of getEvents(), and replays nothing before the
     * first emission.
     */
    private val stateSubject: BehaviorSubject<FlexTaskStateInfo> = BehaviorSubject.create()
    /**
     * Each ticker is added only right after clear(), so this holds at most one ticker at a time.
     */
    private val disposables = CompositeDisposable()
    /**
     * Set by hide() and reset to false on logout and on every stats emission; while it is true,
     * show() sends no start intent.
     */
    private var suppressUpdates: Boolean = false
    /**
     * The last published task; tickers read and replace it, and isNotCurrentTaskDb compares
     * against its taskId. It is null before the first emission and after logout, so
     * isNotCurrentTaskDb is then true for any task.
     */
    private var currentTask: TaskTimerInfo? = null
    private var isTasksLoading: Boolean = false
    /**
     * Recomputed only when the first task's id differs from the published task, so later emissions
     * for the same task reuse the value.
     */
    private var isTimeslotExpired: Boolean = false
    /**
     * Starts as Unlimited, becomes Remaining(first task id) for an active task while still
     * Unlimited, and becomes Unknown when loading returns an empty list.
     */
    private var currentState: TimeLeftState = TimeLeftState.Unlimited
    /**
     * Seconds left for the NEW countdown; while it is null, countdown ticks change nothing.
     */
    private var countingTaskSeconds: Long? = null
    /**
     * Keeps repeated emissions for the same ARRIVED or IN_PROGRESS task from restarting the minute
     * ticker.
     */
    private var isMinutesTimerAlreadyStarted: Boolean = false
    /**
     * Set by show() and cleared by clear(); tickers call show() only while it is true.
     */
    private var timerRunning: Boolean = false

    init {
        userPreferencesRepository.isUserLoggedIn
            .asObservable()
            .filter { !it }
            .subscribe {
                // The init subscriptions are not in disposables, so they survive this clear and
                // keep listening after logout.
                disposables.clear()
                suppressUpdates = false
                currentTask = null
                isMinutesTimerAlreadyStarted = false
                currentState = TimeLeftState.Unlimited
                // Resetting to false lets the distinctUntilChanged stream below react to the next
                // true value.
                fTasksPreferences.isTriggeredTasksLoading.value = false
            }

        fTasksPreferences.tasksUpdateState
            .asObservable()
            .subscribe { handleTasksUpdateTriggerState(it) }

        // Because of distinctUntilChanged, repeated true values start only one stats read, and a
        // new read needs false and then true.
        fTasksPreferences.isTriggeredTasksLoading
            .asObservable()
            .distinctUntilChanged()
            .subscribe { isTriggered ->
                isTasksLoading = isTriggered
                if (isTriggered) {
                    // This subscription is not added to disposables, so clear() does not end it;
                    // each emission rebuilds the published state.
                    flexDao.getTaskStats()
                        .subscribe {
                            // isTasksLoading holds the latest preference value at emission time,
                            // which may not be the value that started this read.
                            if (isTasksLoading && it.isEmpty()) {
                                currentState = TimeLeftState.Unknown
                            }
                            suppressUpdates = false
                            // Only the first row counts; a missing or inactive first row goes to
                            // the else branch.
                            val firstTask = it.firstOrNull()
                            if (firstTask != null && firstTask.isActive) {
                                // Remaining is created only from Unlimited, so an Unknown or
                                // existing Remaining state is kept.
                                if (currentState is TimeLeftState.Unlimited) {
                                    currentState = TimeLeftState.Remaining(firstTask.id)
                                }
                                // Runs before currentTask is replaced at the end of this branch,
                                // so it compares against the previously published task.
                                if (isNotCurrentTaskDb(firstTask)) {
                                    val timeslot = firstTask.timeslot
                                    // A negative minutesUntilNow means the timeslot end has
                                    // passed; a null timeslot counts as not expired.
                                    isTimeslotExpired =
                                        timeslot != null && timeslot.to.minutesUntilNow() < 0
                                }
                                val state = when (firstTask.state) {
                                    TaskStateDb.OFFER -> TaskState.OFFER
                                    TaskStateDb.NEW -> TaskState.NEW
                                    TaskStateDb.IN_PROGRESS -> TaskState.IN_PROGRESS
                                    TaskStateDb.ARRIVED -> TaskState.ARRIVED
                                    TaskStateDb.DONE -> TaskState.DONE
                                    TaskStateDb.CANCEL -> TaskState.CANCEL
                                }
                                // The last argument is true when currentState matches this id.
                                // Example: from Unlimited with task 42, currentState has just
                                // become Remaining(42), so isNotCurrentTask(42) is false and true
                                // is passed.
                                val result = TaskTimerInfo(
                                    firstTask.id,
                                    state,
                                    createFlexTaskStateInfo(
                                        firstTask,
                                        isTimeslotExpired,
                                        countingTaskSeconds,
                                        !isNotCurrentTask(firstTask.id)
                                    )
                                )
                                when (result.taskState) {
                                    TaskState.NEW -> {
                                        // The countdown starts only when both the published task
                                        // and currentState differ from this task. Following the
                                        // Unlimited path above, Remaining(42) makes
                                        // isNotCurrentTask(42) false, so no countdown starts
                                        // there.
                                        if (isNotCurrentTaskDb(firstTask) && isNotCurrentTask(
                                                firstTask.id
                                            )
                                        ) {
                                            // The first tick fires at once with no delay and
                                            // decrements this, so the first value shown is 59.
                                            countingTaskSeconds = 60
                                            isMinutesTimerAlreadyStarted = false
                                            disposables.clear()
                                            // Counts the remaining seconds down once per second
                                            disposables.add(
                                                Observable.interval(
                                                    0 /* delay */, 1, TimeUnit.SECONDS
                                                ).observeOn(schedulersFactory.io())
                                                    .subscribe {
                                                        // A tick does nothing while currentTask or
                                                        // countingTaskSeconds is null.
                                                        currentTask?.let { task ->
                                                            val seconds =
                                                                (countingTaskSeconds ?: return@let) - 1
                                                            countingTaskSeconds = seconds
                                                            // Every non-negative value is published. Below zero,
                                                            // Kotlin's % keeps the sign, so only multiples of 60
                                                            // pass: -1 is skipped and -60 is published.
                                                            if (seconds >= 0 || seconds % 60 == 0L) {
                                                                val (newStatusTextResId, newStatusTextColorResId) = seconds.getSecondsTimerInfo()
                                                                val updatedTaskState =
                                                                    task.stateInfo.copy(
                                                                        statusTextResId = newStatusTextResId,
                                                                        statusTextColorResId = newStatusTextColorResId,
                                                                        remainingTimeMinutes = null,
                                                                        remainingTimeSeconds = seconds,
                                                                        shouldShowPerMinuteTimer = false
                                                                    )
                                                                // Storing the copy lets the next tick build on this
                                                                // tick's state.
                                                                currentTask = currentTask?.copy(stateInfo = updatedTaskState)
                                                                stateSubject.onNext(updatedTaskState)
                                                                // Each tick resends the start intent while
                                                                // timerRunning is true, still gated by
                                                                // suppressUpdates inside show().
                                                                if (timerRunning) show()
                                                            }
                                                        }
                                                    }
                                            )
                                        }
                                    }

                                    TaskState.ARRIVED, TaskState.IN_PROGRESS -> {
                                        // The ticker restarts only on a new task or when none is
                                        // running, so repeated emissions for the same task keep
                                        // the existing ticker.
                                        if (isNotCurrentTaskDb(firstTask) || !isMinutesTimerAlreadyStarted) {
                                            countingTaskSeconds = null
                                            disposables.clear()
                                            disposables.clear()
                                            val localTime = LocalTime.now()
                                            // Aligns ticks to whole minutes. At 10:15:42 the delay
                                            // is 18 s, so ticks fall at 10:16:00 and every 60 s
                                            // after; at second 0 the delay is a full 60 s.
                                            val initialDelay = 60 - localTime.second
                                            isMinutesTimerAlreadyStarted = true
                                            // Ticks once a minute, starting at the next full minute
                                            disposables.add(
                                                Observable.interval(
                                                    initialDelay.toLong(),
                                                    60, TimeUnit.SECONDS
                                                ).observeOn(schedulersFactory.io())
                                                    .subscribe {
                                                        currentTask?.let { task ->
                                                            var updatedTaskState = task.stateInfo
                                                            // If remainingTimeMinutes is null, the unchanged
                                                            // state is re-emitted.
                                                            task.stateInfo.remainingTimeMinutes?.let { minutes ->
                                                                val timeToTimeslotEnd =
                                                                    task.stateInfo.timeToTimeslotEndWhenShouldShowTimer
                                                                val newTimeLeft = minutes - 1
                                                                // The next tick decrements the returned
                                                                // newTimeLeftMinutes rather than newTimeLeft, so the
                                                                // helper's output drives the countdown.
                                                                val (newTimeLeftMinutes, newStatusTextResId, newStatusTextColorResId) = newTimeLeft.getMinutesTimerInfo(
                                                                    timeToTimeslotEnd,
                                                                    false
                                                                )
                                                                // shouldShowPerMinuteTimer turns true once the
                                                                // decremented value reaches timeToTimeslotEnd.
                                                                // Example: 31 minutes with a threshold of 30 gives
                                                                // 30, which is true.
                                                                updatedTaskState =
                                                                    task.stateInfo.copy(
                                                                        statusTextResId = newStatusTextResId,
                                                                        statusTextColorResId = newStatusTextColorResId,
                                                                        remainingTimeMinutes = newTimeLeftMinutes,
                                                                        remainingTimeSeconds = null,
                                                                        shouldShowPerMinuteTimer = newTimeLeft <= timeToTimeslotEnd
                                                                    )
                                                            }
                                                            val updatedTask = task.copy(stateInfo = 
                                                                updatedTaskState
                                                            )
                                                            currentTask = updatedTask
                                                            stateSubject.onNext(
                                                                updatedTask.stateInfo
                                                            )
                                                            if (timerRunning) show()
                                                        }
                                                    }
                                            )
                                        }
                                    }

                                    else -> {
                                        // OFFER, DONE and CANCEL stop any running ticker and clear
                                        // both counters.
                                        countingTaskSeconds = null
                                        isMinutesTimerAlreadyStarted = false
                                        disposables.clear()
                                    }
                                }

                                // Runs after the ticker setup and replaces any ticker-updated task
                                // with fresh data from the store.
                                currentTask = result
                                stateSubject.onNext(result.stateInfo)
                            } else {
                                // With no active first task, empty info is published and the
                                // tickers stop; currentState is left unchanged.
                                val inactiveTask = TaskTimerInfo(
                                    null,
                                    null,
                                    createFlexTaskStateInfo(null, false, null, false)
                                )
                                currentTask = inactiveTask
                                stateSubject.onNext(inactiveTask.stateInfo)
                                countingTaskSeconds = null
                                isMinutesTimerAlreadyStarted = false
                                disposables.clear()
                            }
                        }
                }
            }
    }

    /**
     * Reads the same focusPreference that setEnabled writes.
     */
    override fun isLoading(): Boolean {
        return widgetPreferences.focusPreference.value
    }

    /**
     * timerRunning is set even when updates are suppressed, so tickers keep calling show().
     */
    override fun show() {
        timerRunning = true
        if (!suppressUpdates) {
            val startIntent = Intent(context, FlexActiveTaskService::class.java)
            startIntent.action = "ru.renlero.flex.START_TIMER_WIDGET"

            // A failed start is ignored through EmptyAction.
            context.startForegroundServiceSafely(startIntent, onFail = EmptyAction)
        }
    }

    override fun hide() {
        // This only sets the flag and leaves the tickers and the service running; the next stats
        // emission sets it back to false.
        suppressUpdates = true
    }

    override fun getEvents(): BehaviorSubject<FlexTaskStateInfo> {
        return stateSubject
    }

    /**
     * Tickers keep emitting to subscribers after this, but they stop calling show().
     */
    override fun clear() {
        timerRunning = false
        context.stopService(Intent(context, FlexActiveTaskService::class.java))
    }

    /**
     * Returns the stored widget position that setState writes.
     */
    override fun getState(): WidgetPosition {
        return widgetPreferences.positionPreference.value
    }

    override fun setEnabled(value: Boolean) {
        widgetPreferences.focusPreference.value = value
    }

    override fun setState(value: WidgetPosition) {
        widgetPreferences.positionPreference.value = value
    }

    /**
     * Unknown always counts as a different task and Unlimited never does; Remaining compares the
     * id with its stored field.
     */
    fun isNotCurrentTask(taskId: Long): Boolean {
        return when (val state = currentState) {
            is TimeLeftState.Unknown -> true
            is TimeLeftState.Remaining -> taskId != state.minutesLeft
            is TimeLeftState.Unlimited -> false
        }
    }

    /**
     * True whenever no task has been published yet.
     */
    fun isNotCurrentTaskDb(taskDb: TaskDb): Boolean {
        return taskDb.id != currentTask?.taskId
    }

    private fun handleTasksUpdateTriggerState(state: FTasksUpdateState) {
        // A taskId of -1 is ignored; any other id that differs from the published task sets
        // SHOULD_UPDATE_STATE, which this same subscription then receives.
        if (state.taskId != -1L && state.taskId != currentTask?.taskId) {
            fTasksPreferences.tasksUpdateState.value = FTasksUpdateState.SHOULD_UPDATE_STATE
        }
    }
}
