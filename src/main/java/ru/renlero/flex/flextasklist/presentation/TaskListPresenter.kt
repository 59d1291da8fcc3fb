/*
 * Drives a courier's task list screen: it first makes sure a courier type is known, asking the
 * user to pick a delivery method if not, and then merges shift state, offer availability and
 * current-task streams from the interactor into button, title and car-info updates on the view.
 * Task fetching goes through fetchTasks, which is triggered by user actions, by shift transitions
 * and by a 15-second timer that runs while the shift is OPENED or WORKING. Only one fetch is live
 * at a time, because each new one replaces the last in a SerialDisposable. Accepting or rejecting
 * an offer acts on selectedModelId, which listenTasks sets from the first OFFER task. Stream
 * subscriptions are registered with the stop, detach or destroy helpers, and onStart resubscribes
 * them.
 */
package ru.renlero.flex.flextasklist.presentation

import account.AccountRepository
import analytics.AnalyticsTracker
import analytics.event.AnalyticsEvent
import android.os.Handler
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.disposables.SerialDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import ru.renlero.flex.R
import ru.renlero.flex.base.presentation.mvp.BasePresenter
import ru.renlero.flex.base.presentation.view.SnackbarState
import ru.renlero.flex.common.domain.model.flex.Shift
import ru.renlero.flex.common.domain.model.flex.TaskState
import ru.renlero.flex.flextasklist.domain.exception.FetchTasksException
import ru.renlero.flex.flextasklist.domain.exception.OpenShiftException
import ru.renlero.flex.navigation.core.NavAction
import ru.renlero.flex.navigation.core.NavHost
import ru.renlero.flex.navigation.global.SelreRaNavGraphApi
import ru.renlero.flex.vehicle.navigation.VehicleNavGraph
import app.scheduling.SchedulersComponent as SchedulersFactory
import app.factory.ResourceStrings as StringProvider
import app.flex.taskrx.TaskListInteractor
import flex.task.CarStatus
import taskmodel.FetchTaskType
import taskmodel.TaskItem
import timber.log.Timber
import utils.applySchedulers
import utils.disposeSafely
import utils.doOnFirst
import app.rx2.formatWithLocale
import utils.setTo
import extensions.tagOf
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Presenter that implements the screen's TaskListCommands; view callbacks land in the override
 * methods and each one starts a single interactor or repository call.
 */
class TaskListPresenter(
    private val taskListInteractor: TaskListInteractor,
    private val stringProvider: StringProvider,
    private val mainThreadHandler: Handler,
    private val accountRepository: AccountRepository,
    private val schedulersFactory: SchedulersFactory
) : BasePresenter<TaskListView>(), TaskListCommands {

    companion object {
        /**
         * Pattern handed to formatWithLocale in renderShiftState; the formatted date then gets its
         * first character uppercased and is used as the title text.
         */
        private const val DATE_FORMAT = "EEE, d MMMM"

        /** Answers a predicate of the task list handed on through an app.callbacks.FunctionWrapper of kind 1. */
        @JvmStatic
        fun testItem(item: Any?, predicate: Function1<Any?, *>?): Boolean = predicate!!(item) as Boolean
    }

    /**
     * Shift state last pushed to updateTaskActions. It stays null until listenShift emits, so
     * onGetTasksClicked falls into its else branch and does nothing before the first emission.
     */
    private var shiftState: Shift.State? = null
    /**
     * Offer availability last sent to updateTaskActions; while WORKING, a change in it alone is
     * enough to refresh the task actions.
     */
    private var isOffersModels = false
    /**
     * offerId of the first OFFER task shown. Accept and reject clear it before sending the
     * request, so a repeated tap finds null and sends nothing.
     */
    private var selectedModelId: Long? = null
    /**
     * Makes sure listenCurrentTask is subscribed at most once per start; onStop resets it so the
     * next listenTasks emission subscribes again.
     */
    private var isAttachedModels = false
    /**
     * Computed in listenShift and sent along with each bottom sheet offset in listenTaskProgress.
     */
    private var isCloseTasksListVisible = false
    /**
     * Set by listenRouteChanges and consumed once by listenCurrentTask, which then selects the
     * first task before forwarding the id.
     */
    private var isCurrentTaskPending = false

    /**
     * Handle of the periodic refresh timer. It is not registered with the lifecycle helpers, so
     * onStop, onShiftStateChanged and fetch errors dispose it explicitly.
     */
    private var tasksRefreshTimeDisposable: Disposable? = null
    /**
     * Latest list from listenTasks; view positions and current task ids are resolved against it.
     */
    private var tasksModels: List<TaskItem> = emptyList()
    /**
     * Holds the single in-flight fetch; setting a new disposable disposes the previous one.
     */
    private val fetchTasksDisposable: SerialDisposable = SerialDisposable()

    /**
     * When the courier type is already known, only the shift stream is started here; otherwise the
     * type is loaded and the rest waits for resolveCourierType.
     */
    override fun onViewAttached(view: TaskListView) {
        if (isCourierTypeSelected()) {
            listenShift()
        } else {
            loadCourierType()
        }
    }

    /**
     * Restarts the data streams each time the screen starts, because their subscriptions are
     * dropped on stop; offset listening runs whether or not a courier type is known.
     */
    override fun onStart(owner: LifecycleOwner) {
        if (isCourierTypeSelected()) {
            loadShiftData()
        } else {
            loadCourierType()
        }
        listenTaskProgress()
    }

    /**
     * Setting Disposable.empty() cancels any running fetch but leaves the SerialDisposable usable
     * for the next start; the timer is stopped here because nothing else stops it.
     */
    override fun onStop() {
        isAttachedModels = false
        tasksRefreshTimeDisposable.disposeSafely()
        fetchTasksDisposable.set(Disposable.empty())
        super.onStop()
    }

    /**
     * The container itself is disposed only here, after which later fetches are disposed as soon
     * as they are set.
     */
    override fun onDestroy() {
        super.onDestroy()
        fetchTasksDisposable.disposeSafely()
    }

    /**
     * Disables task actions and shows progress while the repository is asked for the courier type;
     * whatever the outcome, progress is hidden and setDeliveryMethodState gets false. An error
     * shows a retry state that routes back here through onRetryClicked.
     */
    private fun loadCourierType() {
        view.updateTaskActions(false, false)
        view.showDeliveryMethodProgress()
        accountRepository.getCourierType()
            .applySchedulers(schedulersFactory)
            .doFinally {
                view.hideDeliveryMethodProgress()
                view.setDeliveryMethodState(false)
            }
            .subscribeBy(
                onError = { view.showDeliveryMethodError() },
                onSuccess = ::resolveCourierType
            )
            .disposeOnDestroy()
    }

    /**
     * Each offset emission resizes the bottom sheet and sets the view height to the offset
     * truncated to Int.
     */
    private fun listenTaskProgress() {
        taskListInteractor.listenTaskListOffset()
            .subscribeBy(
                onNext = {
                    view.setBottomSheetOffset(it, isCloseTasksListVisible)
                    view.setHeight(it.toInt())
                }
            )
            .disposeOnStop()
    }

    /**
     * combineLatest emits only after all three sources have produced a value, then again on any
     * change. The doOnNext placed before applySchedulers resets the refresh timer on every
     * combined emission.
     */
    private fun listenShift() {
        Observable.combineLatest(
            taskListInteractor.listenShiftStates(),
            taskListInteractor.listenOfferTasksAvailability(),
            taskListInteractor.listenHasCurrentTasks()
        ) { states: Pair<Shift.State, CarStatus>, areOfferTasksAvailable: Boolean, hasCurrentTasks: Boolean ->
            Triple(states, areOfferTasksAvailable, hasCurrentTasks)
        }
            .doOnNext { (states) ->
                onShiftStateChanged(states.first)
            }
            .applySchedulers(schedulersFactory)
            .doFinally { view.setDeliveryMethodState(true) }
            .subscribeBy(
                onNext = { (states, areOfferTasksAvailable, hasCurrentTasks) ->
                    val (stateValue, carStatusValue) = states
                    renderShiftState(stateValue)
                    val isWorking = stateValue == Shift.State.WORKING
                    val showCloseShiftButton = isWorking && !areOfferTasksAvailable
                    isCloseTasksListVisible = areOfferTasksAvailable || showCloseShiftButton
                    val (textRes, btnEnabled) = when (stateValue) {
                        // Maps shift state to button text and enablement. Example: WORKING with no
                        // offers gives showCloseShiftButton true and btnEnabled false, so
                        // shiftAreaIsClickable is false; OPENED with no offers gives false and
                        // false, so the shift area is clickable.
                        Shift.State.CLOSED,
                        Shift.State.OPENING -> R.string.fragment_task_list_start_search_task to true
                        Shift.State.UNDEFINED -> R.string.common_retry to true
                        Shift.State.OPENED,
                        Shift.State.WORKING,
                        Shift.State.CLOSING -> R.string.fragment_task_list_get_task to false
                    }
                    if (stateValue == Shift.State.OPENING || stateValue == Shift.State.CLOSING) {
                        // In the transitional OPENING and CLOSING states every emission also
                        // forces a fetch.
                        fetchTasks()
                    }
                    applyCarStatus(carStatusValue)
                    val shiftAreaIsClickable = !showCloseShiftButton && !btnEnabled
                    val carBusyButtonEnabled = carStatusValue !is CarStatus.CarBusy
                    view.updateButtons(
                        showCloseShiftButton,
                        textRes,
                        shiftAreaIsClickable,
                        btnEnabled,
                        carBusyButtonEnabled,
                        areOfferTasksAvailable,
                        hasCurrentTasks && isWorking
                    )
                    if (stateValue != shiftState || (isWorking && isOffersModels != areOfferTasksAvailable)) {
                        // Task actions are refreshed only when the state differs from the stored
                        // one or, while WORKING, when offer availability flips; the stored values
                        // are updated afterwards so the next emission compares against them.
                        view.updateTaskActions(showCloseShiftButton, areOfferTasksAvailable)
                        shiftState = stateValue
                        isOffersModels = areOfferTasksAvailable
                    }
                }
            )
            .disposeOnStop()
    }

    /**
     * Stores each task list. If it holds offers, the offers are shown only when the first offer's
     * id differs from the selected one; otherwise the regular tasks are updated and any offer
     * selection is cleared.
     */
    private fun listenTasks() {
        taskListInteractor.listenTasks()
            .applySchedulers(schedulersFactory)
            .subscribeBy(
                onError = Timber.tag(tagOf(this))::e,
                onNext = { tasks ->
                    tasksModels = tasks
                    if (tasks.isNotEmpty()) {
                        // Example: tasks in states OFFER(offerId 7), ACTIVE, OFFER(9) give
                        // offersModels with 7 first; if selectedModelId is already 7, nothing is
                        // redrawn.
                        val offersModels =
                            tasksModels.filter { it.state == TaskState.OFFER }
                        if (offersModels.isNotEmpty()) {
                            val firstOffer = offersModels.first().offerId
                            if (selectedModelId == null || firstOffer != selectedModelId) {
                                selectedModelId = firstOffer
                                view.showTasks(offersModels)
                            }
                        } else {
                            clearSelectedOffer()
                            view.updateTasks(tasks)
                        }
                    }
                    if (!isAttachedModels) {
                        isAttachedModels = true
                        listenCurrentTask()
                    }
                    if (tasksModels.isEmpty()) {
                        clearSelectedOffer()
                    }
                }
            )
            .disposeOnStop()
    }

    /**
     * A position outside tasksModels selects id -1 through getTaskId.
     */
    override fun onTaskDetailsRequested(position: Int) {
        taskListInteractor.selectTask(getTaskId(position))
            .applySchedulers(schedulersFactory)
            .subscribeBy()
            .disposeOnStop()
    }

    override fun onGetTasksClicked() {
        AnalyticsTracker.track(
            AnalyticsEvent.ClickEvent(
                screenId = "tasks_screen",
                buttonText = "Получать задания",
                blockName = "button",
                buttonId = "startGettingAssignments"
            )
        )
        // CLOSED opens the shift; the transitional, OPENED and UNDEFINED states refetch tasks;
        // WORKING and a null state do nothing.
        when (shiftState) {
            Shift.State.CLOSED -> openShift()
            Shift.State.UNDEFINED,
            Shift.State.OPENED,
            Shift.State.OPENING,
            Shift.State.CLOSING -> fetchTasks()
            else -> Unit
        }
    }

    override fun onShiftInfoClicked() {
        view.showShiftInfo()
    }

    override fun onScreenShown() {}

    override fun onRetryClicked() {
        loadCourierType()
    }

    /**
     * Opens a fixed external link through the view.
     */
    override fun showConfirmation() {
        view.openUrl("https://t.me/example_courier_bot")
    }

    override fun onPauseShiftClicked() {
        pauseShift()
    }

    /**
     * Every combined emission disposes the timer. It is recreated only for OPENED and WORKING, and
     * since its initial delay is zero, each restart triggers an immediate fetch.
     */
    private fun onShiftStateChanged(state: Shift.State) {
        tasksRefreshTimeDisposable.disposeSafely()
        if (state != Shift.State.OPENED && state != Shift.State.WORKING) {
            tasksRefreshTimeDisposable.disposeSafely()
        } else {
            tasksRefreshTimeDisposable = startTimerDefault()
        }
    }

    /**
     * Observable.interval runs on RxJava's computation scheduler by default, so fetchTasks is
     * started from that thread every period, by default every 15 seconds.
     */
    private fun startTimerDefault(
        initialDelay: Long = 0L,
        period: Long = 15L,
        timeUnit: TimeUnit = TimeUnit.SECONDS
    ): Disposable {
        return Observable.interval(initialDelay, period, timeUnit)
            .subscribeBy(onNext = { fetchTasks() })
    }

    /**
     * Does nothing when no offer is selected. A failure shows a snackbar and is then swallowed by
     * the empty onError; success refetches tasks.
     */
    override fun onRejectOffer() {
        selectedModelId?.let { offerId ->
            selectedModelId = null

            taskListInteractor.rejectOffer(offerId)
                .applySchedulers(schedulersFactory)
                .doOnError {
                    showErrorMessage(
                        it,
                        stringProvider.getString(R.string.fragment_task_list_reject_offer_exception)
                    )
                }
                .doOnComplete { fetchTasks() }
                .subscribeBy(onError = {})
                .disposeOnDestroy()
        }
    }

    /**
     * Progress is shown on subscribe and hidden on dispose or error; success refetches tasks, and
     * that fetch's own loader handling takes over.
     */
    override fun onAcceptOffer() {
        selectedModelId?.let { offerId ->
            selectedModelId = null

            taskListInteractor.acceptOffer(offerId)
                .applySchedulers(schedulersFactory)
                .doOnSubscribe { view.showProgress() }
                .doOnComplete { fetchTasks() }
                .doOnError {
                    showErrorMessage(
                        it,
                        stringProvider.getString(R.string.fragment_task_list_accept_offer_exception)
                    )
                }
                .doOnDispose { view.hideProgress() }
                .subscribeBy(onError = { view.hideProgress() })
                .disposeOnStop()
        }
    }

    /**
     * forceTaskUpdate only decides whether a refetch happens; the success snackbar is always shown
     * after the usual delay.
     */
    override fun onTaskDone(doneMessage: String, forceTaskUpdate: Boolean) {
        if (forceTaskUpdate) {
            fetchTasks()
        }
        showMessage(
            SnackbarState(
                message = doneMessage,
                colorScheme = SnackbarState.SnackbarStyle.SUCCESS
            )
        )
    }

    override fun onCalendarClicked() {
        router.start(NavAction.Global(SelreRaNavGraphApi.CalendarScreen::class), NavHost.ACTIVITY)
    }

    /**
     * If the repository reports a method as selected, the checked item's type ordinal is mapped (0
     * to FOOT, 1 to AUTO) and any other value throws; if no item is checked, an
     * IllegalStateException is thrown. Otherwise the method list is shown with the second argument
     * set to true.
     */
    override fun onDeliveryMethodSelected() {
        if (accountRepository.isDeliveryMethodSelected()) {
            val model = getDeliveryMethods().firstOrNull { it.isChecked }
                ?: throw IllegalStateException("DeliveryMethod Item must not be null")

            val courierType = when (model.type.ordinal) {
                0 -> Shift.CourierType.FOOT
                1 -> Shift.CourierType.AUTO
                else -> throw NoWhenBranchMatchedException()
            }
            saveCourierType(courierType)
        } else {
            view.showDeliveryMethods(accountRepository.getDeliveryMethods(), true)
        }
    }

    /**
     * Marks the tapped method in the repository and redraws the list with the result it returns.
     */
    override fun onDeliveryMethodClicked(position: Int) {
        view.showDeliveryMethods(accountRepository.selectDeliveryMethod(position), false)
    }

    /**
     * UNDEFINED means no type is stored yet, so the user is asked to choose; any other type is
     * reported to the interactor and the shift data streams start.
     */
    private fun resolveCourierType(courierType: Shift.CourierType) {
        when (courierType) {
            Shift.CourierType.UNDEFINED -> {
                view.showDeliveryMethods(accountRepository.getDeliveryMethods(), false)
            }
            else -> {
                taskListInteractor.onCourierTypeSelected()
                loadShiftData()
            }
        }
    }

    /**
     * The shift stream, the initial fetch, the task list and route changes start together;
     * listenCurrentTask is started later by listenTasks.
     */
    private fun loadShiftData() {
        listenShift()
        fetchTasks()
        listenTasks()
        listenRouteChanges()
    }

    /**
     * The first id scrolls to its task without animation. Each id, the first included, then waits
     * for an optional selection of the first task (when a route change marked one as pending) and
     * is scrolled to with animation.
     */
    private fun listenCurrentTask() {
        taskListInteractor.listenCurrentTaskId()
            .doOnFirst { id ->
                view.scrollToPosition(findTaskIndex(id), false)
            }
            .flatMap { id ->
                val selectCompletable = if (isCurrentTaskPending) {
                    isCurrentTaskPending = false
                    tasksModels.firstOrNull()?.let { task ->
                        taskListInteractor.selectTask(task.id)
                    } ?: Completable.complete()
                } else {
                    Completable.complete()
                }
                selectCompletable.andThen(Flowable.just(id))
            }
            .applySchedulers(schedulersFactory)
            .subscribeBy(
                onNext = { id ->
                    view.scrollToPosition(findTaskIndex(id), true)
                }
            )
            .disposeOnStop()
    }

    /**
     * Returns the last index whose id matches, or 0 when none matches or the list is empty.
     * Example: ids [5, 8, 5] with taskId 5 give 2.
     */
    private fun findTaskIndex(taskId: Long): Int {
        var taskOfId = 0

        tasksModels.forEachIndexed { index, task ->
            if (task.id == taskId) {
                taskOfId = index
            }
        }
        return taskOfId
    }

    /**
     * Missing positions map to -1.
     */
    private fun getTaskId(position: Int): Long =
        tasksModels.getOrNull(position)?.id ?: -1L

    /**
     * buffer(2, 1) yields sliding pairs, and any one-element buffer is dropped, so the first
     * emitted value never counts. Example: true, then false gives the window [true, false]; its
     * last value false sets isCurrentTaskPending to true.
     */
    private fun listenRouteChanges() {
        taskListInteractor.listenRouteChanges()
            .buffer(2, 1)
            .filter { it.size == 2 } //игнорируем тривиальный случай при подписке на обсервабл
            .map { it.last() }
            .applySchedulers(schedulersFactory)
            .subscribe { isTaskOfferProvisionally ->
                isCurrentTaskPending = !isTaskOfferProvisionally
            }
            .disposeOnStop()
    }

    override fun onCarSelectionClicked() {
        router.start(NavAction.Local(VehicleNavGraph.CarSelectionScreen), NavHost.FRAGMENT)
    }

    /**
     * On success the courier type is reported and the data streams start, just as in
     * resolveCourierType; on failure a plain snackbar is shown.
     */
    private fun saveCourierType(courierType: Shift.CourierType) {
        view.showDeliveryMethodProgress()

        accountRepository.setUserCourierType(courierType)
            .applySchedulers(schedulersFactory)
            .doFinally { view.hideDeliveryMethodProgress() }
            .subscribeBy(
                onError = {
                    showMessage(
                        SnackbarState(
                            message = "Не удалось сохранить выбор\u2028Попробуйте снова"
                        )
                    )
                },
                onComplete = {
                    taskListInteractor.onCourierTypeSelected()
                    loadShiftData()
                }
            )
            .disposeOnDestroy()
    }

    /**
     * A FORBIDDEN fetch type sends no request and emits true. Otherwise the fetch runs with loader
     * handling, and when it ends for any reason it triggers updateTasks. The result is set into
     * fetchTasksDisposable, which disposes any earlier fetch.
     */
    private fun fetchTasks() {
        taskListInteractor.getFetchTaskType()
            .flatMapObservable { fetchTaskType ->
                if (fetchTaskType != FetchTaskType.FORBIDDEN) {
                    taskListInteractor.fetchTasks()
                        .doFinally {
                            taskListInteractor.updateTasks()
                                .applySchedulers(schedulersFactory)
                                .subscribe()
                                .disposeOnDestroy()
                        }
                        .applySchedulers(schedulersFactory)
                        .withFetchTaskType(fetchTaskType)
                } else {
                    Observable.just(true)
                }
            }
            .subscribeBy(
                onError = { error ->
                    if (error is FetchTasksException) {
                        // A FetchTasksException reports a failed shift change and takes its title
                        // from the retry cause; other errors show a generic snackbar. Either way
                        // the refresh timer is stopped.
                        view.hideProgress()
                        view.showShiftError(
                            if (error.retryCause == FetchTasksException.RetryCause.SHIFT_STATE_CHANGING_OPENING) {
                                stringProvider.getString(R.string.error_fail_line_start_title)
                            } else {
                                stringProvider.getString(R.string.error_fail_line_end_title)
                            },
                            stringProvider.getString(R.string.error_fail_line_start_description)
                        )
                    } else {
                        showErrorMessage(
                            error,
                            stringProvider.getString(R.string.fragment_task_list_get_task_error)
                        )
                    }
                    tasksRefreshTimeDisposable.disposeSafely()
                }
            )
            .setTo(fetchTasksDisposable)
    }

    /** применяет состояние загрузки тасок */
    private fun applyFetchType(fetchTaskType: FetchTaskType) {
        // Hides loaders by ordinal: 0 hides the regular progress, 1 also hides the state-change
        // progress, 3 throws and every other ordinal does nothing.
        when (fetchTaskType.ordinal) {
            0 -> view.hideProgress()
            1 -> {
                view.hideStateChangeProgress()
                view.hideProgress()
            }
            3 -> throw IllegalStateException("Inappropriate fetch type")
            else -> Unit
        }
    }

    /**
     * Shows progress on subscribe for ordinals 0, 1 and 4 and throws for 3. After each value,
     * error or dispose, applyFetchType hides the matching loaders; after a value,
     * CHANGE_STATE_LOADER is treated as WITH_BUTTON.
     */
    private fun Observable<Boolean>.withFetchTaskType(fetchTaskType: FetchTaskType): Observable<Boolean> =
        doOnSubscribe {
            when (fetchTaskType.ordinal) {
                0, 1, 4 -> view.showProgress()
                3 -> throw IllegalStateException("Inappropriate fetch type")
                else -> Unit
            }
        }
            .doAfterNext {
                // after a successful load the state change loader is shown as a regular one
                applyFetchType(
                    if (fetchTaskType == FetchTaskType.CHANGE_STATE_LOADER) FetchTaskType.WITH_BUTTON else fetchTaskType
                )
            }
            .doOnError { applyFetchType(fetchTaskType) }
            .doOnDispose { applyFetchType(fetchTaskType) }

    /**
     * The car info area shows one of three things: the plate and brand for a ready car, a car
     * prompt when none is selected, or the task price when the car is idle; busy and offline leave
     * it unchanged.
     */
    private fun applyCarStatus(carStatus: CarStatus) {
        when (carStatus) {
            is CarStatus.CarReady -> view.showCarNumber(
                carStatus.car.number,
                carStatus.car.brand
            )
            CarStatus.CarNotSelected -> view.showCarInfo()
            CarStatus.CarIdle -> view.showTaskPrice()
            CarStatus.CarBusy, CarStatus.CarOffline -> Unit
        }
    }

    /**
     * Posted with a 500 ms delay on the handler. The courier-type check runs when the message
     * fires, not when it is posted, and decides which view method receives it.
     */
    private fun showMessage(message: SnackbarState) {
        mainThreadHandler.postDelayed({
            if (isCourierTypeSelected()) {
                view.showState(message)
            } else {
                view.setViewState(message)
            }
        }, 500)
    }

    /**
     * message defaults to an empty string.
     */
    private fun showErrorMessage(throwable: Throwable, message: String = "") {
        showMessage(
            SnackbarState(
                message = message,
                colorScheme = SnackbarState.SnackbarStyle.FAILED
            )
        )
        Timber.tag(tagOf(this))
        Timber.e(throwable)
    }

    /**
     * Progress is shown on subscribe, and both loaders are hidden on dispose; the subscription
     * belongs to the view's attachment.
     */
    private fun openShift() {
        taskListInteractor.openShift()
            .applySchedulers(schedulersFactory)
            .doOnSubscribe {
                view.showProgress()
            }
            .doOnDispose {
                view.hideStateChangeProgress()
                view.hideProgress()
            }
            .subscribeBy(onError = ::handleOpenShiftError)
            .disposeOnDetachView()
    }

    /**
     * An OpenShiftException supplies its own message resource; any other error goes through
     * describeError.
     */
    private fun handleOpenShiftError(error: Throwable) {
        view.hideStateChangeProgress()
        view.hideProgress()
        showErrorMessage(
            throwable = error,
            message = if (error is OpenShiftException) {
                stringProvider.getString(error.code.messageResId)
            } else {
                describeError(error)
            }
        )
    }

    /**
     * Hides the view's error only when an offer was actually selected, so repeated calls do
     * nothing.
     */
    private fun clearSelectedOffer() {
        if (selectedModelId != null) {
            selectedModelId = null
            view.hideError()
        }
    }

    /**
     * Progress handling matches openShift; failures go to the base handleError.
     */
    private fun pauseShift() {
        taskListInteractor.pauseShift()
            .applySchedulers(schedulersFactory)
            .doOnSubscribe { view.showProgress() }
            .doOnDispose {
                view.hideStateChangeProgress()
                view.hideProgress()
            }
            .subscribeBy(onError = ::handleError)
            .disposeOnDetachView()
    }

    /**
     * renders current shift state
     */
    private fun renderShiftState(state: Shift.State) {
        // The closed-like states show today's date, OPENED and CLOSING show a waiting title, and
        // WORKING leaves the title unchanged.
        view.run {
            when (state) {
                Shift.State.CLOSED,
                Shift.State.UNDEFINED,
                Shift.State.OPENING -> {
                    val processingDate = Date().formatWithLocale(DATE_FORMAT).run {
                        replaceFirstChar { it.uppercaseChar() }
                    }
                    showTitle(processingDate, R.string.fragment_task_list_shift_open_information, R.drawable.ic_location_pin, false)
                }
                Shift.State.OPENED,
                Shift.State.CLOSING -> {
                    showTitle(
                        stringProvider.getString(R.string.fragment_task_list_search_task),
                        R.string.fragment_task_list_waiting_tasks,
                        R.drawable.ic_m_courier,
                        false
                    )
                }
                Shift.State.WORKING -> Unit
            }
        }
    }

    /**
     * language specific error message
     * based on throwable mapping
     */
    private fun describeError(throwable: Throwable): String {
        // When mapErrorToInfo supplies a sub-value, it is formatted into the generic resource;
        // otherwise the specific resource is used if present, falling back to the generic one.
        val (generic, specific, sub) = mapErrorToInfo(throwable)

        return if (sub != null) {
            stringProvider.getFormattedResource(generic, sub)
        } else {
            stringProvider.getFormattedResource(specific ?: generic)
        }
    }

    /**
     * Delegates to the repository; onDeliveryMethodSelected searches the returned items for the
     * checked one.
     */
    private fun getDeliveryMethods() = accountRepository.getDeliveryMethods()

    /**
     * Used by the lifecycle callbacks and by showMessage when choosing a target.
     */
    private fun isCourierTypeSelected(): Boolean = taskListInteractor.isCourierTypeSelected()
}
