/*
 * Drives the screen for one task: it holds the current Task, renders it into TaskControlsView and
 * turns view callbacks into interactor calls, navigation and analytics. initArguments must run
 * first because it sets the lateinit task that every other method reads, and updateTask later
 * replaces it. Rx work runs through completableIoMain, singleIoMain or observableIoMain on
 * schedulersFactory. Actions that change task or location state pass through withActionLock, whose
 * shared flag keeps a second action from starting while one is subscribed. Failures are sorted by
 * exception type into snackbars, distance messages or the generic handleError path, and some
 * successes end the screen through view.finishScreen.
 */
package ru.renlero.flex.flextasklist.presentation.task

import analytics.AnalyticsTracker
import androidx.lifecycle.LifecycleOwner
import app.error2.FailureException
import analytics.event.AnalyticsEvent
import app.valmezo.PlayerControl
import app.caltadex.ShiftTaskRepository
import kotlin.math.abs
import logging.TimberLogger
import app.navigation3.NavigationAppChooserPresenter
import cysavex.EntryPoint
import ru.renlero.flex.R
import ru.renlero.flex.base.domain.model.EmptyNavigationAppListException
import ru.renlero.flex.base.domain.model.LatLng
import ru.renlero.flex.base.presentation.mvp.BasePresenter
import ru.renlero.flex.base.presentation.view.SnackbarState
import ru.renlero.flex.common.domain.model.flex.TaskState
import ru.renlero.flex.common.domain.model.flex.TaskType
import ru.renlero.flex.flexgiveout.domain.exception.FarFromTaskException
import ru.renlero.flex.flexgiveout.navigation.GiveoutNavGraph
import ru.renlero.flex.flextasklist.domain.exception.StatusInvalidChangeException
import ru.renlero.flex.flextasklist.navigation.FlexTasksNavGraph
import ru.renlero.flex.memo.navigation.MemoNavGraph
import ru.renlero.flex.navigation.core.NavAction
import ru.renlero.flex.navigation.core.NavHost
import ru.renlero.flex.navigation.global.CommonNavGraphApi
import ru.renlero.flex.cysavex.domain.model.TaskCancellationReason
import ru.renlero.flex.cysavex.navigation.CysaVexNavGraph
import forcelogout.subscribeCompletable
import forcelogout.subscribeFlowable
import forcelogout.subscribeObservable
import forcelogout.subscribeSingle
import rxutil.completableIoMain
import rxutil.observableIoMain
import rxutil.singleIoMain
import extensions.tagOf
import app.scheduling.SchedulersComponent
import app.settings.FeatureFlags
import app.factory.ResourceStrings
import task.Task
import app.flex.taskrx.TaskListInteractor
import app.tasks.state.FlexTaskStateInfo
import ru.renlero.flex.base.presentation.mvp.viewstate.ViewStateMarker

class TaskPresenter(
    private val taskListInteractor: TaskListInteractor,
    private val giveoutInteractor: ShiftTaskRepository,
    private val valmeZoInteractor: PlayerControl,
    private val schedulersFactory: SchedulersComponent,
    private val stringProvider: ResourceStrings,
    private val featureFlagChecker: FeatureFlags,
    private val navigationAppResolver: NavigationAppChooserPresenter,
) : BasePresenter<TaskControlsView>(), TaskView {

    /**
     * Read by almost every method, so touching it before initArguments throws
     * UninitializedPropertyAccessException; replaced only by initArguments and updateTask.
     */
    private lateinit var task: Task

    override fun initArguments(arguments: FlexTasksNavGraph.TaskScreen.Args) {
        task = arguments.task

        showTask(task)
    }

    override fun onStart(owner: LifecycleOwner) {
        // These stream subscriptions are registered with disposeOnStop, while the one-off actions
        // below use disposeOnDestroy or disposeOnDetach.
        taskListInteractor.observeBottomSheetHeight()
            .subscribeFlowable(onNext = {
                with(view) {
                    showBottomSheet(it)
                    // The same height goes to the container as an Int, and toInt truncates any
                    // fraction.
                    showContainer(it.toInt())
                }
            })
            .disposeOnStop()

        observeCloseShiftVisibility()

        // Both conditions are checked once per onStart against the task held at that moment, so a
        // task passed to updateTask later does not start or stop the timer until the next start.
        if (featureFlagChecker.isValmeZoAvailable() && task.isStateChangeAllowed) {
            valmeZoInteractor.getSnapshot().subscribeObservable(onNext = ::updateTaskTimer).disposeOnStop()
        }
    }

    /**
     * Despite its name, this asks navigationAppResolver about opening a route to the task address;
     * openMap also delegates here.
     */
    override fun closeScreen() {
        val latLng = task.address
        navigationAppResolver.chooseNavigationApp(
            lat = latLng.latitude,
            lng = latLng.longitude,
        ).subscribeSingle(
            {
                // An empty app list gets its own message, and every other failure is reported as
                // missing coordinates.
                val messageResId = when (it) {
                    is EmptyNavigationAppListException -> R.string.error_no_apps_to_handle_intent
                    else -> R.string.fragment_task_navigation_error_no_coordinates
                }
                view.showState(
                    SnackbarState(
                        message = stringProvider.getString(messageResId),
                        colorScheme = SnackbarState.SnackbarStyle.INFO
                    )
                )

                TimberLogger.tag(tagOf(this@TaskPresenter))
                TimberLogger.logError(it)
            },
            {
                // The success value is cast to Boolean, so any other type throws here; true opens
                // the app chooser screen, false does nothing.
                val app = it as Boolean
                if (app) {
                    router.start(
                        NavAction.Global(
                            CommonNavGraphApi.NavigationAppChooserScreen::class,
                            CommonNavGraphApi.NavigationAppChooserScreen.Args(
                                titleRes = R.string.fragment_task_navigation_app_title,
                                latitude = task.address.latitude,
                                longitude = task.address.longitude,
                            )
                        ),
                        NavHost.ACTIVITY
                    )
                }
            }
        ).disposeOnDestroy()
    }

    override fun hideKeyboard() {
        // Shows the task's order id, converted with toString.
        view.showOrderId(task.orderId.toString())
    }

    override fun showTaskDetails() {
        // Records a copyNumber click, then calls view.hideProgress.
        trackButtonClick("copyNumber")
        view.hideProgress()
    }

    override fun showCompletion() {
        trackButtonClick("startCall")
        // The phone is shown only when the task has one; a null phone leaves the view untouched.
        task.phone?.let { view.showPhone(it) }
    }

    override fun showError() {
        // Cancels the shift. The error lambda's showError(it) takes a Throwable, so it resolves to
        // the private overload that calls handleError, not to this method.
        taskListInteractor.cancelShift().completableIoMain(schedulersFactory)
            .subscribeCompletable(
                {
                    showError(it)
                },
                {
                    handleInfoMessage(stringProvider.getString(R.string.cancel_shift_snakbar))
                }
            ).disposeOnDestroy()
    }

    /**
     * Completes the current step. Example: a RELOCATE task at ARRIVED sends a location update with
     * no coordinates, a PICKUP task at ARRIVED opens the giveout screen, and a task in any other
     * state goes to sendStateChange.
     */
    override fun hideProgress5() {
        val isIdentificationOrRelocate =
            task.type == TaskType.IDENTIFICATION_PVZ || task.type == TaskType.RELOCATE
        val completeFunc = if (isIdentificationOrRelocate) {
            {
                if (task.state == TaskState.ARRIVED) {
                    updateUserLocation(null, true)
                } else {
                    sendStateChange()
                }
            }
        } else {
            {
                if (task.state == TaskState.ARRIVED) {
                    openGiveoutScreen(task.id, task.type)
                } else {
                    sendStateChange()
                }
            }
        }
        completeFunc()
    }

    override fun showMap() {
        view.showNavigationButton()
    }

    override fun openNavigation() {
        // Logs a courierNotes click, then opens the memo screen with the memo text and task id.
        trackButtonClick("courierNotes")
        val memo = task.memo
        router.start(
            NavAction.Local(
                MemoNavGraph.MemoScreen,
                MemoNavGraph.MemoScreen.Args(memoText = memo.text, taskId = task.id),
            ),
            NavHost.ACTIVITY
        )
    }

    override fun showDoneMessage(doneMessage: String) {
        // The given message closes the screen flagged as not a success.
        view.finishScreen(doneMessage, isSuccessMessage = false)
    }

    override fun showProgress() {
        // Reports a problem on the task; on success the screen closes with a success message, and
        // on failure handleError runs.
        taskListInteractor.reportProblem(task.id).completableIoMain(schedulersFactory).withProgress().withActionLock()
            .subscribeCompletable(
                {
                    showError(it)
                },
                {
                    view.finishScreen(
                        stringProvider.getString(R.string.task_problem_finish_description),
                        isSuccessMessage = true
                    )
                }
            ).disposeOnDetach()
    }

    override fun hideBottomSheet() {
        // Picks the info snackbar that explains the remaining time; for DONE, CANCEL or any other
        // state not listed, the method returns without showing anything.
        val stringResId = when (task.state) {
            // This inner when is used as a value with no else, so it must name every TaskType and
            // fails to compile if a type is added without a branch here.
            TaskState.ARRIVED -> when (task.type) {
                TaskType.DROP, TaskType.DELIVERY_TO_DOOR -> R.string.remaining_time_for_giving_out_packages
                TaskType.PICKUP -> R.string.remaining_time_for_receiving_packages
                TaskType.RETURN_UNCLAIMED_POSTINGS, TaskType.IDENTIFICATION_PVZ, TaskType.RELOCATE ->
                    R.string.remaining_time_for_returning_packages
            }

            TaskState.NEW -> R.string.remaining_time_for_moving_out_to_place
            TaskState.IN_PROGRESS -> R.string.remaining_time_for_arrival_to_place
            else -> return
        }
        view.showState(
            SnackbarState(
                message = stringProvider.getString(stringResId),
                colorScheme = SnackbarState.SnackbarStyle.INFO
            )
        )
    }

    override fun onMemoResult(result: MemoNavGraph.MemoScreen.Result) {
        if (result.isMemoSaved) {
            view.showState(
                SnackbarState(
                    message = stringProvider.getString(R.string.task_memo_save_success),
                    colorScheme = SnackbarState.SnackbarStyle.SUCCESS
                )
            )
        }
    }

    /**
     * Sends the user's position for the task; hideProgress5 passes null coordinates with
     * shouldUpdateLocation true.
     */
    override fun updateUserLocation(
        userLatLng: LatLng?,
        shouldUpdateLocation: Boolean,
    ) {
        giveoutInteractor.updateLocation(task.id, userLatLng, shouldUpdateLocation)
            .completableIoMain(schedulersFactory)
            .withProgress()
            .withActionLock()
            .insert(view::resetDistance)
            .subscribeCompletable(
                {
                    // A distance failure shows the actual and allowed distances through
                    // view.showDistance, while sendStateChange uses showDistanceWarning for the
                    // same exception.
                    if (it is FarFromTaskException) {
                        view.showDistance(
                            convertMetresToKmIfNeeded(it.actualDistance),
                            convertMetresToKmIfNeeded(it.allowedDistance)
                        )
                    } else {
                        showError(it)
                    }
                },
                {
                    view.finishScreen(
                        stringProvider.getString(R.string.finish_giveout_task_done),
                        isSuccessMessage = true
                    )
                }
            ).disposeOnDestroy()
    }

    override fun updateTask(updatedTask: Task) {
        // Later actions and analytics read this new task, and the screen is re-rendered from it.
        task = updatedTask
        showTask(updatedTask)
    }

    override fun showNextStep() {
        reloadTaskState()
    }

    override fun reportProblem() {
        // Analytics are recorded only for a DROP task at ARRIVED, but the reasons screen opens for
        // every task.
        if (task.type == TaskType.DROP && task.state == TaskState.ARRIVED) {
            trackButtonClick("reportProblem")
        }
        // Navigation happens only after the reasons load; a failed load goes to handleError and
        // nothing opens.
        fetchCancellationReasons { reasons ->
            router.start(
                NavAction.Local(
                    CysaVexNavGraph.CancellationReasonsScreen,
                    CysaVexNavGraph.CancellationReasonsScreen.CancellationReasonsArgs(
                        task.id,
                        reasons,
                        EntryPoint.TASK
                    )
                ),
                NavHost.FRAGMENT
            )
        }
    }

    private fun showTask(task: Task) {
        // The order is fixed: bind the task, set status text, set the drop completion state, set
        // the action buttons, then toggle the memo map on memoAvailable and call hideProgress2.
        view.bindTask(task)
        updateStatusText(task)
        updateArrivedDropState(task)
        updateActionsEnabled(task)
        view.showMap(task.memoAvailable)
        view.hideProgress2()
    }

    private fun updateArrivedDropState(task: Task) {
        // Completion is enabled only for a DROP task at ARRIVED.
        view.showCompletion(isEnabled = task.type == TaskType.DROP && task.state == TaskState.ARRIVED)
    }

    private fun updateStatusText(task: Task) {
        // DONE and CANCEL skip the status text but still reach showTaskActionButtons below, with
        // isEnabled false.
        if (task.state !in arrayOf(TaskState.DONE, TaskState.CANCEL)) {
            view.showMessage(
                when (task.state) {
                    TaskState.ARRIVED -> when (task.type) {
                        TaskType.DROP -> R.string.task_state_text_drop_arrived
                        TaskType.DELIVERY_TO_DOOR -> R.string.task_state_text_delivery_to_door
                        TaskType.PICKUP -> R.string.task_state_text_pickup_arrived
                        TaskType.RETURN_UNCLAIMED_POSTINGS -> R.string.task_state_text_return_arrived
                        TaskType.IDENTIFICATION_PVZ, TaskType.RELOCATE -> R.string.complete
                    }

                    TaskState.NEW -> R.string.task_state_text_not_started
                    TaskState.IN_PROGRESS -> R.string.task_state_text_on_way
                    else -> return
                }
            )
        }
        view.showTaskActionButtons(
            isEnabled = task.state !in arrayOf(TaskState.DONE, TaskState.CANCEL),
            isChangeAllowed = task.isStateChangeAllowed
        )
    }

    private fun updateActionsEnabled(task: Task) {
        when (task.type) {
            // Memo stays enabled for these four types; for IDENTIFICATION_PVZ and RELOCATE it
            // needs at least one box.
            TaskType.DROP, TaskType.DELIVERY_TO_DOOR, TaskType.PICKUP, TaskType.RETURN_UNCLAIMED_POSTINGS ->
                view.showCompleteButton(isMemoEnabled = true)
            TaskType.IDENTIFICATION_PVZ, TaskType.RELOCATE ->
                view.showCompleteButton(isMemoEnabled = task.boxes.isNotEmpty())
        }
    }

    private fun fetchCancellationReasons(onSuccess: (List<TaskCancellationReason>) -> Unit) {
        // onSuccess gets the reasons only when the load succeeds, and errors go to handleError.
        taskListInteractor.getCancellationReasons(task.id)
            .singleIoMain(schedulersFactory)
            .subscribeSingle(
                ::showError,
                { reasons -> onSuccess(reasons) }
            ).disposeOnDestroy()
    }

    /**
     * The only caller passes no follow-up, so on success nothing further runs in this class.
     */
    private fun sendStateChange(doAfterStateChanges: (() -> Unit)? = null) {
        taskListInteractor.changeState(task).completableIoMain(schedulersFactory).withProgress().withActionLock()
            .insert(view::resetDistance)
            .subscribeCompletable(
                {
                    // Errors are checked in this order: FailureException first, then invalid
                    // status change, then distance, and any other error falls through to
                    // handleError.
                    if (it is FailureException) {
                        showShiftNotOpenedError(it)
                    } else if (it is StatusInvalidChangeException) {
                        showStatusChangeError(it)
                    } else if (it is FarFromTaskException) {
                        showFarFromTaskError(it)
                    } else {
                        showError(it)
                    }
                },
                {
                    doAfterStateChanges?.invoke()
                }
            ).disposeOnDetach()
    }

    /**
     * Draws the timer only when both the text and color resources are present; otherwise the timer
     * is reset.
     */
    private fun updateTaskTimer(state: FlexTaskStateInfo) {
        val remainingTimeMinutes = state.remainingTimeMinutes
        val statusTextResId = state.statusTextResId
        val statusTextColorResId = state.statusTextColorResId

        if (statusTextResId != null && statusTextColorResId != null) {
            // Whole minutes take priority over seconds. Example: -5 minutes is shown as 5 through
            // abs.
            if (remainingTimeMinutes != null) {
                view.showTaskTimer(
                    text = stringProvider.getFormattedString(
                        statusTextResId,
                        abs(remainingTimeMinutes)
                    ),
                    statusTextColorResId
                )
            } else {
                val time = state.remainingTimeSeconds
                if (time != null) {
                    // Up to a minute left is shown as one minute
                    val minutes = if (time in 1L..60L) 1L else time / 60
                    view.showTaskTimer(
                        text = stringProvider.getFormattedString(
                            statusTextResId,
                            abs(minutes)
                        ),
                        statusTextColorResId
                    )
                } else {
                    view.resetTaskTimer()
                }
            }
        } else {
            view.resetTaskTimer()
        }
    }

    private fun showShiftNotOpenedError(t: FailureException) {
        view.showState(
            SnackbarState(
                message = stringProvider.getString(R.string.fragment_task_shift_id_not_opened_error),
                colorScheme = SnackbarState.SnackbarStyle.FAILED
            )
        )

        TimberLogger.tag(tagOf(this))
        TimberLogger.logError(t)
    }

    /**
     * A message from the exception is preferred over the generic text, and the task state is
     * reloaded so the screen can recover from the rejected change.
     */
    private fun showStatusChangeError(e: StatusInvalidChangeException) {
        view.showState(
            SnackbarState(
                message = e.errorMessage ?: stringProvider.getString(R.string.fragment_task_status_change_error),
                colorScheme = SnackbarState.SnackbarStyle.FAILED
            )
        )

        TimberLogger.tag(tagOf(this))
        TimberLogger.logError(e)
        reloadTaskState()
    }

    private fun showFarFromTaskError(t: FarFromTaskException) {
        view.showDistanceWarning(
            currentDistance = convertMetresToKmIfNeeded(metres = t.actualDistance),
            maxAllowedDistance = convertMetresToKmIfNeeded(metres = t.allowedDistance),
        )

        TimberLogger.tag(tagOf(this))
        TimberLogger.logError(t)
    }

    private fun handleInfoMessage(
        message: String,
    ) {
        view.showState(
            SnackbarState(
                message = message,
                colorScheme = SnackbarState.SnackbarStyle.INFO
            )
        )
    }

    /**
     * Below 1000 the value stays in metres; otherwise kilometres are truncated. Example: 1999
     * gives 1 km and 999 gives 999 metres.
     */
    private fun convertMetresToKmIfNeeded(metres: Int): String {
        return if (metres >= 1000) stringProvider.getPluralString(R.plurals.kilometer, metres / 1000)
        else stringProvider.getPluralString(R.plurals.metre, metres)
    }

    private fun reloadTaskState() {
        // Only failures are handled here; success has no callback in this class.
        taskListInteractor.getTaskState().completableIoMain(schedulersFactory).withLoading()
            .subscribeCompletable(
                {
                    showError(it)
                }
            ).disposeOnDetach()
    }

    private fun observeCloseShiftVisibility() {
        taskListInteractor.observeCloseShiftVisibility().observableIoMain(schedulersFactory)
            .subscribeObservable(onNext = view::setCloseShiftVisibility)
            .disposeOnStop()
    }

    /**
     * The type is passed as its toString form, and the screen opens only once cancellation reasons
     * have loaded.
     */
    private fun openGiveoutScreen(taskId: Long, taskType: TaskType) {
        fetchCancellationReasons { cancellationReasons ->
            router.start(
                NavAction.Local(
                    GiveoutNavGraph.GiveoutContainerScreen,
                    GiveoutNavGraph.GiveoutContainerScreen.ContainerArgs(
                        taskId = taskId,
                        taskTypeString = taskType.toString(),
                        reasons = cancellationReasons
                    )
                ), NavHost.ACTIVITY
            )
        }
    }

    private fun trackButtonClick(actionItem: String) {
        // Maps the state to its analytics label, with null for any state not listed.
        val status = when (task.state) {
            TaskState.ARRIVED -> "ARRIVED"
            TaskState.NEW -> "NEW"
            TaskState.IN_PROGRESS -> "IN_PROGRESS"
            TaskState.DONE -> "DONE"
            TaskState.CANCEL -> "CANCEL"
            else -> null
        }

        // RETURN_UNCLAIMED_POSTINGS is reported as RETURN; DELIVERY_TO_DOOR, IDENTIFICATION_PVZ
        // and RELOCATE are sent as null.
        val taskType = when (task.type) {
            TaskType.DROP -> "DROP"
            TaskType.PICKUP -> "PICKUP"
            TaskType.RETURN_UNCLAIMED_POSTINGS -> "RETURN"
            else -> null
        }

        AnalyticsTracker.track(
            AnalyticsEvent.ButtonClick(
                "tasks_screen",
                taskType = taskType,
                status = status,
                parent = "button",
                item = actionItem
            )
        )
    }

    override fun attachViewState(viewState: ViewStateMarker) = applyViewState(viewState)

    /**
     * Nothing needs undoing when the view state is detached.
     */
    override fun detachViewState() = Unit

    override fun hideProgress() = view.hideProgress2()

    /** The route to the task in a navigation app. */
    override fun openMap() = closeScreen()

    /**
     * Maps the hide-timer callback to the view's timer reset.
     */
    override fun hideTimer() = view.resetTaskTimer()

    /** The copy button beside the client's phone. */
    fun onCopyPhoneClick() = view.hideNavigationButton()

    /**
     * Every generic failure in this class ends in handleError through this method.
     */
    private fun showError(throwable: Throwable) = handleError(throwable)

    /**
     * withProgress and withLoading both call processLoading; they differ only in name at their
     * call sites.
     */
    private fun io.reactivex.Completable.withProgress() = processLoading()

    private fun io.reactivex.Completable.withLoading() = processLoading()

    /** Runs the first action requested while none runs; one requested meanwhile never completes. */
    private var isActionLocked = false

    /**
     * defer reads the flag at subscribe time, not when the chain is built, so a chain built early
     * still sees the current lock. The flag is set on subscribe and cleared in doFinally, which
     * covers completion, error and disposal.
     */
    private fun io.reactivex.Completable.withActionLock() = io.reactivex.Completable.defer {
        if (isActionLocked) io.reactivex.Completable.never()
        else doOnSubscribe { isActionLocked = true }.doFinally { isActionLocked = false }
    }

    /**
     * The action runs on subscribe, so in the chains above view.resetDistance runs each time an
     * action is subscribed.
     */
    private fun io.reactivex.Completable.insert(action: () -> Unit) = doOnSubscribe { action() }
}
