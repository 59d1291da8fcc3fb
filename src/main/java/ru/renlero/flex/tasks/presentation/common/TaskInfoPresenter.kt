/*
 * A base presenter for task detail screens. It subscribes to the subclass's task stream on start
 * and binds each result into `task`, using cached, fresh, or last-known data. It then routes the
 * screen's buttons (state, revert, reassign, memo, navigation, trouble, call) to interactor calls,
 * dialogs and router screens. Subclasses supply loadTask, observeTask and onTaskLoaded, and all
 * lateinit dependencies must be set before onStart. Only bindTask assigns `task`, so every handler
 * that reads it assumes at least one result has already been bound.
 */
package ru.renlero.flex.tasks.presentation.common

import androidx.lifecycle.LifecycleOwner
import annotations.Traced
import app.di.interactor.EditTaskStateMapper
import edittaskmodel.EditTaskViewState
import io.reactivex.rxkotlin.subscribeBy
import app.rx2.ioMain
import utils.tag
import extensions.withDefaultHandling
import app.delivery3.RevertTaskStateCallable
import app.delivery3.TaskStartCheck
import app.delivery3.TaskStateInteractor
import app.navigation3.NavigationAppChooserPresenter
import progress.ProgressStyle
import ru.renlero.flex.R
import ru.renlero.flex.base.data.exceptions.EssentialParamMissingException
import ru.renlero.flex.base.domain.model.EmptyNavigationAppListException
import ru.renlero.flex.base.presentation.mvp.BasePresenter
import ru.renlero.flex.base.presentation.view.PageStateView
import ru.renlero.flex.base.presentation.view.SnackbarState
import ru.renlero.flex.common.domain.model.FullInfoTask
import ru.renlero.flex.common.domain.model.ResultState
import ru.renlero.flex.common.domain.model.TaskType
import ru.renlero.flex.common.domain.model.base.DisplayedTaskState
import ru.renlero.flex.memo.domain.model.exception.TaskStartException
import ru.renlero.flex.memo.navigation.MemoNavGraph
import ru.renlero.flex.navigation.core.NavAction
import ru.renlero.flex.navigation.core.NavHost
import ru.renlero.flex.navigation.global.CommonNavGraphApi
import ru.renlero.flex.navigation.global.CommonNavGraphApi.ChooserScreen.ChooserBottomSheetItem
import ru.renlero.flex.cysavex.navigation.CysaVexNavGraph
import app.scheduling.SchedulersComponent
import app.task.state.TaskStateStyle
import app.factory.ResourceStrings
import app.task2.TaskDisplayState
import app.text.id.StringId
import time.ClockService

/**
 * T is the task model bound to the screen, and V is the view that shows it; both the base
 * presenter and the TaskPresenter contract are typed on them.
 */
abstract class TaskInfoPresenter<T : FullInfoTask, V : TaskView<T>>(

): BasePresenter<V>(), TaskPresenter<T, V> {
    /**
     * This is assigned only in bindTask. Reading it earlier (for example a button click before the
     * first result) throws UninitializedPropertyAccessException.
     */
    lateinit var task: T
        private set

    /**
     * Its completion carries no data. onRetryClick binds nothing from it, so a task reaches the
     * screen only through observeTask and onResultState.
     */
    abstract fun loadTask(): io.reactivex.Completable

    /**
     * Loading results are bound as cached data, Success results as fresh data, and Error results
     * fall back to their lastData when present.
     */
    abstract fun observeTask(): io.reactivex.Flowable<ResultState<T>>

    /**
     * This is called last in bindTask, after onTaskBound. cached is false only for Success, and
     * true for Loading and for an Error that still holds lastData.
     */
    abstract fun onTaskLoaded(task: T, cached: Boolean)

    /**
     * This holds -1 until setTaskId is called. The trouble screen args, updateTaskViewed and
     * loadDisplayState all read this field rather than task.id.
     */
    @JvmField
    var taskId: Long = -1L

    override fun getTaskId(): Long = taskId

    override fun setTaskId(taskId: Long) {
        this.taskId = taskId
    }

    /**
     * Вызывается когда таск получен либо из кэша, либо полностью
     */
    open fun onTaskBound(task: T) = Unit

    /**
     * These dependencies are assigned from outside. Any of them used before assignment throws, and
     * tasksDetailInteractor is read by nearly every handler below.
     */
    lateinit var trueTime: ClockService
    lateinit var tasksDetailInteractor: TaskStateInteractor
    lateinit var navigationAppResolver: NavigationAppChooserPresenter
    lateinit var stringProvider: ResourceStrings
    lateinit var schedulersFactory: SchedulersComponent
    lateinit var editTaskStateMapper: EditTaskStateMapper

    @Traced
    override fun onStart(owner: LifecycleOwner) {
        // subscribe on the io scheduler, observe on the main thread
        val trackTask = observeTask()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        // This is registered as a stop disposable, so the subscription lives from onStart to the
        // matching stop and is created again on every start. Only onNext is handled.
        addStopDisposable(trackTask.frameReadyFlowable().subscribeBy(onNext = ::onResultState))
    }

    override fun onRetryClick() {
        // The progress shown here is tied to the completable, and the disposable is kept until
        // destroy rather than stop, so a retry outlives a stop.
        val trackNewTask = loadTask()
                .showProgressCompletable(ProgressStyle.DEFAULT)
        // subscribe with an error handler only
        trackNewTask.withDefaultHandling().subscribeBy(onError = ::showError).disposeOnDestroy()
    }

    /**
     * The order matters: `task` is stored first so that updateTimeAction and both hooks read the
     * new value, and the revert dialog is closed before the subclass hooks run.
     */
    private fun bindTask(task: T, cached: Boolean) {
        this.task = task
        updateTimeAction(task)
        // If fresh data makes the current state non-revertible under the interactor's flag, an
        // already open revert dialog is closed so it cannot act on a stale state.
        if (!task.state.canRevert(tasksDetailInteractor.isRevertTaskStateEnabled())) {
            view.hideRevertStateDialog()
        }
        onTaskBound(task)
        onTaskLoaded(task, cached)
    }

    /**
     * This replaces the page with a not-found message whose single button finishes the activity.
     * It is used only when the error names the missing "tasksList" param.
     */
    private fun showTaskNotFound() {
        val message = StringId(R.string.fragment_details_task_not_found_message)
        with(view) {
            setVisible(true)
            setPageState(PageStateView.StateData(
                    infoRes = message,
                    actionButtonSetup = {
                        it.setText(R.string.fragment_details_task_not_found_exit_button)
                    },
                    onAction = this::activityFinish
            ))
        }
    }

    /**
     * Each start-limit reason opens its own dialog. The state button is not re-armed here;
     * onCancelClick and onStartedLimitConfirmed do that.
     */
    private fun showStartError(exception: TaskStartException) {
        when (exception.code) {
            TaskStartException.Reason.PROHIBITED -> view.showStartedLimitProhibition()
            TaskStartException.Reason.CONFIRMATION_REQUIRED -> view.showStartedLimitConfirmation()
        }
    }

    /**
     * The progress flag is cleared first. For example, an Error with lastData binds that data as
     * cached and adds a failure snackbar. An Error without lastData shows the error instead.
     */
    private fun onResultState(resultState: ResultState<T>) {
        isProgressVisible = false
        val logger = timber.log.Timber.Forest
        logger.tag("onResultState")
        logger.d(resultState.toString())
        when (resultState) {
            is ResultState.Loading -> {
                bindTask(resultState.data, true)
            }
            is ResultState.Success -> {
                bindTask(resultState.data, false)
            }
            is ResultState.Error -> {
                val throwable = resultState.throwable
                // A missing "tasksList" param takes priority over lastData, so even a task seen
                // before is replaced by the not-found page.
                if (throwable is EssentialParamMissingException && throwable.missingParams.contains("tasksList")) {
                    showTaskNotFound()
                } else {
                    val lastData = resultState.lastData
                    if (lastData == null) {
                        isProgressVisible = true
                        showError(resultState.throwable)
                    } else {
                        bindTask(lastData, true)
                        view.showState(SnackbarState(
                                stringProvider.getString(R.string.fragment_details_data_fetching_failed),
                                colorScheme = SnackbarState.SnackbarStyle.FAILED
                        ))
                    }
                }
                // Every Error is logged under the result's tag, including the not-found case.
                logger.tag(resultState.tag())
                logger.e(resultState.throwable)
            }
        }

        // This runs after every result, whichever branch was taken.
        view.hideProgress()
    }

    override fun onViewCreated() {
        // This arms the state button once the view exists; later handlers re-arm it after each
        // state request ends.
        view.subscribeOnStateButton()
    }

    /**
     * The start check applies only when the task is NOT_STARTED, is not previous, and the
     * interactor's revert flag is on. In that case the value from loadDeliveryCount is passed to
     * TaskStartCheck. Every other case sends the next state directly. Progress is shown while the
     * request runs and hidden on error, and the state button is re-armed on completion.
     */
    fun startTask() {
        val _startTask = if (task.state == TaskDisplayState.NOT_STARTED &&
                !task.isPrevious && tasksDetailInteractor.isRevertTaskStateEnabled()) {
            val ntpTime = tasksDetailInteractor.repository.loadDeliveryCount()
            val startCheck = TaskStartCheck(tasksDetailInteractor, task)
            ntpTime.flatMapCompletable { startCheck(it) }
        } else {
            tasksDetailInteractor.sendTaskState(task)
        }
        val startTask = _startTask
                .showProgressCompletable()
                .hideProgressOnCompletableError()
                .doOnComplete(view::subscribeOnStateButton)

        // The lambda is subscribeBy's onError. A TaskStartException opens a dialog and leaves the
        // button disarmed until that dialog answers, while any other error is shown and re-arms
        // the button at once.
        startTask.withDefaultHandling().subscribeBy({ error: Throwable ->
            if (error is TaskStartException) {
                showStartError(error)
            } else {
                showError(error)
                view.subscribeOnStateButton()
            }
        }).disposeOnDestroy()
    }

    /** Sets the edit button's icon and action for the bound task; screens without one keep the chooser. */
    open fun updateTimeAction(task: T) = Unit

    /**
     * By default this opens the revert/reassign/trouble chooser. setStateAction replaces it for
     * every later onEditButtonClick.
     */
    private var stateAction: () -> Unit = { runStateAction() }

    fun setStateAction(action: () -> Unit) {
        stateAction = action
    }

    /** The edit button's usual action: the chooser of revert, reassign and trouble. */
    fun runStateAction() = resolveEditTaskState()

    /**
     * This calls whatever action is current, so a screen that has called setStateAction never
     * reaches the chooser through this button.
     */
    fun onEditButtonClick() = stateAction()

    /** The bound task, under the call form some task presenters use. */
    fun task(): T = task

    /** Loads the task again, as the retry button does. */
    fun reloadTask() = onRetryClick()

    /** An error of the screen's action, shown as the base presenter shows errors. */
    fun showError(throwable: Throwable) = handleError(throwable)

    /** The interactor under the name most task presenters use. */
    val taskStateInteractor: TaskStateInteractor get() = tasksDetailInteractor

    /** The state button's text for the task, under the names the task presenters call. */
    fun getStateText(task: FullInfoTask): Int = task.buttonTextRes()

    /**
     * This has the same result as getStateText; both delegate to buttonTextRes.
     */
    fun getStateTextRes(task: FullInfoTask): Int = task.buttonTextRes()

    /**
     * The JVM name is changed because this member extension and getStateTextRes(task) would
     * otherwise compile to the same JVM signature.
     */
    @JvmName("stateTextResOf")
    fun FullInfoTask.getStateTextRes(): Int = buttonTextRes()

    /** The arrival-time banner was closed: the task's hint is not expanded again. */
    open fun onArrivalTimeInfoCloseClick() {
        // This marks the task identified by the taskId field as viewed; an error is shown and
        // nothing else changes.
        tasksDetailInteractor.repository.updateTaskViewed(taskId)
            .withDefaultHandling().subscribeBy(onError = ::showError).disposeOnDestroy()
    }

    // The task screens' buttons, under the names their fragments bind them by.
    fun onBuildRouteClick() = onTaskOpened()

    /**
     * The memo button opens the memo screen through onTaskClosed.
     */
    fun onMemoClick() = onTaskClosed()

    /**
     * The sync icon shows the sync explanation snackbar through onScreenHidden.
     */
    fun onSyncIconClick() = onScreenHidden()

    /** The state button: moves the task on to its next state. */
    open fun onStateButtonClick() = startTask()

    /** The courier confirmed the revert: the task goes back to its previous state. */
    override fun onRevertStateConfirmed() = onReassignConfirmed()

    /** A start-limit dialog was dismissed: nothing is sent, the state button is armed again. */
    override fun onCancelClick() = view.subscribeOnStateButton()

    /** The courier confirmed starting past the limit: the state is sent without the check. */
    override fun onStartedLimitConfirmed() {
        // Unlike startTask, this skips TaskStartCheck. doFinally re-arms the state button after
        // both success and failure.
        tasksDetailInteractor.sendTaskState(task)
            .showProgressCompletable()
            .hideProgressOnCompletableError()
            .doFinally(view::subscribeOnStateButton)
            .withDefaultHandling().subscribeBy(onError = ::showError).disposeOnDestroy()
    }

    override fun onTaskUpdated() {
        // Re-arming the state button after an outside task update lets the next click send a new
        // state request.
        view.subscribeOnStateButton()
    }

    /**
     * This is final so every screen goes through onCallClickAction. While that is null, a click
     * does nothing.
     */
    final override fun onCallClick() {
        onCallClickAction?.invoke()
    }

    var onCallClickAction: (() -> Unit)? = null

    /**
     * Only a saved memo produces feedback; a result that was not saved is ignored.
     */
    override fun resolveMemoResult(result: MemoNavGraph.MemoScreen.Result) {
        if (result.isMemoSaved) {
            view.showSuccessState(SnackbarState(
                    stringProvider.getString(R.string.task_memo_save_success),
                    colorScheme = SnackbarState.SnackbarStyle.SUCCESS
            ))
        }
    }

    fun openTaskTrouble() {
        // The args use the taskId field, so setTaskId must have been called before this screen
        // opens.
        val args = CysaVexNavGraph.TaskTroubleScreen.TaskTroubleArgs(taskId = taskId)
        router.start(
                NavAction.Local(CysaVexNavGraph.TaskTroubleScreen, args),
                NavHost.FRAGMENT
        )
    }


    /**
     * The navigation app stream's value is cast to Boolean. true opens the app chooser with the
     * task's coordinates, and false does nothing here. EmptyNavigationAppListException shows the
     * no-apps message, while every other error shows the no-coordinates message; both are logged.
     */
    override fun onTaskOpened() {
        containsDetachDisposable(
                navigationAppResolver.chooseNavigationApp(
                        task.address.latitude,
                        task.address.longitude).map { it as Boolean }.subscribeBy(
                { error: Throwable ->
                    val message = when (error) {
                        is EmptyNavigationAppListException -> R.string.error_no_apps_to_handle_intent
                        else -> R.string.error_no_coordinates
                    }
                    view.showState(SnackbarState(
                            stringProvider.getString(message),
                            colorScheme = SnackbarState.SnackbarStyle.INFO
                    ))
                    val logger = timber.log.Timber.Forest
                    logger.tag(this.tag())
                    logger.e(error)
                },
                { shouldChoose: Boolean ->
                    if (shouldChoose) {
                        router.start(
                                NavAction.Global(
                                        CommonNavGraphApi.NavigationAppChooserScreen::class,
                                        CommonNavGraphApi.NavigationAppChooserScreen.Args(
                                                R.string.select_navigation_app_title,
                                                task.address.latitude,
                                                task.address.longitude)),
                                NavHost.FRAGMENT
                        )
                    }
                }))
    }

    override fun onScreenHidden() {
        // The info snackbar explains syncing; no request is sent.
        view.showState(SnackbarState(
                stringProvider.getString(R.string.sync_explanation_text),
                colorScheme = SnackbarState.SnackbarStyle.INFO
        ))
    }

    /**
     * The memo screen receives the last memo text and the task id, and opens on the activity host
     * rather than the fragment host used by the other screens.
     */
    override fun onTaskClosed() {
        val args = MemoNavGraph.MemoScreen.Args(
                task.lastMemoText,
                task.id)

        router.start(
                NavAction.Local(MemoNavGraph.MemoScreen, args),
                NavHost.ACTIVITY
        )
    }

    /**
     * A null revertState means nothing can be reverted, so no dialog is opened. The when maps each
     * DisplayedTaskState to the TaskStateStyle of the same name. Because it is an exhaustive
     * expression, a new DisplayedTaskState will not compile until it is mapped here.
     */
    final override fun onRevertStateClick() {
        // The interactor's revert flag is passed in, so whether a state can be reverted depends on
        // that setting and not only on the state itself.
        val (stateTitle, revertState) = task.state.getRevertInfo(tasksDetailInteractor.isRevertTaskStateEnabled())
        if (revertState == null) return

        val taskState = when (revertState) {
            DisplayedTaskState.ON_WAY -> TaskStateStyle.ON_WAY
            DisplayedTaskState.NOT_STARTED -> TaskStateStyle.NOT_STARTED
            DisplayedTaskState.ARRIVED -> TaskStateStyle.ARRIVED
            DisplayedTaskState.RUNNING_OUT -> TaskStateStyle.RUNNING_OUT
            DisplayedTaskState.TIMED_OUT -> TaskStateStyle.TIMED_OUT
            DisplayedTaskState.HAVE_TROUBLES -> TaskStateStyle.HAVE_TROUBLES
            DisplayedTaskState.COMPLETED -> TaskStateStyle.COMPLETED
            DisplayedTaskState.CANCELED -> TaskStateStyle.CANCELED
        }
        view.showRevertStateDialog(stateTitle, taskState)
    }

    final override fun onReassignConfirmed() {
        // Copying `task` into a local means the deferred callable reverts the task as it was at
        // the click, even if a new result rebinds `task` while updateRecipient runs.
        val task = task
        val taskId = task.id
        val currentStage = task.state
        // For example, ARRIVED passes, while COMPLETED throws "Impossible to revert COMPLETED
        // state" before any request is built.
        when (currentStage) {
            TaskDisplayState.ON_WAY, TaskDisplayState.ARRIVED -> Unit
            else -> error("Impossible to revert $currentStage state")
        }
        // defer delays building the revert completable until updateRecipient has completed, so the
        // recipient change is sent first.
        val updateTaskState = tasksDetailInteractor.repository
                .updateRecipient(taskId, "back")
                .andThen(io.reactivex.Completable.defer { RevertTaskStateCallable(tasksDetailInteractor, task).call() as io.reactivex.Completable })
        (
                updateTaskState.withDefaultHandling().processCompletableLoading()).subscribeBy(
                ::showError).disposeOnDestroy()
    }

    /**
     * The text depends on displayedTaskState, and for ARRIVED also on the task type. RUNNING_OUT
     * shares the NOT_STARTED text. Any state without a branch, such as HAVE_TROUBLES or CANCELED,
     * throws IllegalStateException.
     */
    fun FullInfoTask.buttonTextRes(): Int {
        return when (displayedTaskState) {
            DisplayedTaskState.ON_WAY -> R.string.task_state_text_on_way
            DisplayedTaskState.ARRIVED -> {
                // This is an exhaustive expression with no else, so a new TaskType will not
                // compile until it is given a text here. For example, SELLER_PICKUP_PVZ_RETURN
                // gets the PVZ delivery text.
                when (type) {
                    TaskType.CLIENT_DELIVERY -> R.string.task_state_text_arrived_delivery
                    TaskType.CLIENT_TO_DOOR_DELIVERY -> R.string.task_state_text_arrived_client_to_door_delivery
                    TaskType.CLIENT_RETURN -> R.string.task_state_text_arrived_client_return
                    TaskType.PVZ_DELIVERY -> R.string.task_state_text_arrived_pvz_delivery
                    TaskType.PVZ_RETURN -> R.string.task_state_text_arrived_pvz_return
                    TaskType.JALRATRO_DELIVERY -> R.string.task_state_text_arrived_jalratro_delivery
                    TaskType.JALRATRO_UNCALLED_RETURN -> R.string.task_state_text_arrived_jalratro_uncalled_return
                    TaskType.JALRATRO_CLIENT_RETURN -> R.string.task_state_text_arrived_jalratro_client_return

                    TaskType.PRINCIPAL_PICKUP -> R.string.task_state_text_arrived_principal_pickup
                    TaskType.SELLER_PICKUP,
                    TaskType.SELLER_PICKUP_PVZ -> R.string.task_state_text_arrived_seller_pickup
                    TaskType.SELLER_PICKUP_RETURN,
                    TaskType.SELLER_PICKUP_PVZ_RETURN -> R.string.task_state_text_arrived_pvz_delivery
                    TaskType.BANK_CARD_DELIVERY,
                    TaskType.BANK_IDENTIFICATION -> R.string.task_state_text_arrived_bank_delivery
                }
            }
            DisplayedTaskState.COMPLETED -> R.string.task_state_text_ended_delivery
            DisplayedTaskState.TIMED_OUT -> R.string.task_state_text_reset
            DisplayedTaskState.NOT_STARTED, DisplayedTaskState.RUNNING_OUT -> R.string.task_state_text_not_started
            else -> throw IllegalStateException("Task state $this has no button")
        }
    }

    /**
     * This sends the next state with progress shown and re-arms the state button in doFinally,
     * without TaskStartCheck and without hiding progress on error.
     */
    private fun trackButtonActionState() {
        val buttonUpdate = tasksDetailInteractor
                .sendTaskState(task)
                .showProgressCompletable()
                .doFinally(view::subscribeOnStateButton)

        buttonUpdate.withDefaultHandling().subscribeBy(onError = ::showError).disposeOnDestroy()
    }

    /**
     * The revert item is added only when the state has an index, and its title is formatted with
     * that index's string. Reassign and trouble are always present, so for example hasIndex false
     * gives a two-item chooser.
     */
    private fun showChooser(indexState: EditTaskViewState) {
        val itemList = mutableListOf<ChooserBottomSheetItem>()
        if (indexState.hasIndex) {
            itemList.add(
                    ChooserBottomSheetItem(
                            key = REVERT_STATE_KEY,
                            text = stringProvider.getFormattedString(
                                    R.string.fragment_delivery_info_revert_state_title,
                                    stringProvider.getString(indexState.index)
                            ),
                            iconRes = R.drawable.ic_return,
                            iconTintRes = R.color.textColorSecondary
                    )
            )
        }
        itemList.add(
                ChooserBottomSheetItem(
                        key = REASSIGN_TIME_KEY,
                        text = stringProvider.getString(R.string.fragment_delivery_info_time_reassigned),
                        iconRes = R.drawable.ic_reassigned,
                        iconTintRes = R.color.textColorSecondary
                )
        )
        itemList.add(
                ChooserBottomSheetItem(
                        key = SET_TROUBLE_KEY,
                        text = stringProvider.getString(R.string.fragment_delivery_info_trouble),
                        iconRes = R.drawable.ic_warning,
                        iconTintRes = R.color.ozOrange
                )
        )

        // The picked item is identified by the companion keys, not by its position in the list.
        val args = CommonNavGraphApi.ChooserScreen.Args(itemList)

        router.start(
                NavAction.Global(CommonNavGraphApi.ChooserScreen::class, args),
                NavHost.FRAGMENT
        )
    }

    /**
     * Only the first display state is taken; an empty stream fails firstOrError. doOnError shows
     * the error once, so the subscriber's onError only clears the loading flag. On success the
     * mapped state opens the chooser.
     */
    fun resolveEditTaskState() {
        val editTaskState = tasksDetailInteractor.repository
                .loadDisplayState(taskId).firstOrError()
        // show loading on subscribe, report errors, map to the view state
        val withLoading = editTaskState.doOnSubscribe {
            view.setLoading(true)
        }
        val withErrorHandling = withLoading.doOnError(::showError)
        val resolveEditTaskState = withErrorHandling.map(editTaskStateMapper::map)
                .ioMain(schedulersFactory)

        resolveEditTaskState.subscribeBy(
                onError = { view.setLoading(false) },
                onSuccess = { state ->
                    view.setLoading(false)
                    showChooser(state)
                }).disposeOnDestroy()
    }

    /**
     * These keys tag the chooser items built in showChooser.
     */
    companion object {
        const val REVERT_STATE_KEY = "KEY_REVERT_STATE"
        const val REASSIGN_TIME_KEY = "KEY_REASSIGN_TIME"
        const val SET_TROUBLE_KEY = "KEY_SET_TROUBLE"
    }
}
