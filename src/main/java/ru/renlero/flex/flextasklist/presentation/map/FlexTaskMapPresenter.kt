/*
 * Turns the task list interactor's streams into map markers, bottom sheet settings, snackbars and
 * navigation, and keeps the latest task list in mapTasks for later filtering. View callbacks go
 * the other way: they select tasks, reject offers, call cancelShift and report bottom sheet
 * changes, and several feed back into the same interactor. A few private fields carry state
 * between code paths, such as offerTaskId, which the task stream writes and hideEmptyState reads.
 * Most streams start in onStart, and the selected-task stream starts in onViewAttached. Every
 * interactor stream passes through ioMain with schedulersFactory before it reaches viewState or
 * the router.
 */
package ru.renlero.flex.flextasklist.presentation.map

import analytics.AnalyticsTracker
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import bind.BindStatusProvider
import app.calendar.CalendarInteractor
import com.google.android.material.bottomsheet.BottomSheetBehavior
import config.BuildConfig
import analytics.event.AnalyticsEvent
import app.rx2.ioMain
import app.rx2.ioMain
import app.rx2.ioMain
import app.rx2.ioMain
import app.rx2.dpToPx
import extensions.logTag
import io.reactivex.rxkotlin.subscribeBy
import app.task.mapper.MapTaskMapper
import mapgeo.MapTask
import preferences.UserPreferencesRepository
import releasenotes.ReleaseNotesInteractor
import app.factory.ResourceStrings
import ru.renlero.flex.R
import ru.renlero.flex.account.navigation.AccountNavGraph
import ru.renlero.flex.base.data.sharedpreferences.DebugSharedPreferences
import ru.renlero.flex.base.domain.model.LatLng
import ru.renlero.flex.base.presentation.mvp.BasePresenter
import ru.renlero.flex.base.presentation.view.SnackbarState
import ru.renlero.flex.common.domain.model.flex.TaskState
import ru.renlero.flex.commonfeature.presentation.map.MapOffsetEvents
import ru.renlero.flex.flextasklist.navigation.FlexTasksNavGraph
import ru.renlero.flex.navigation.core.NavAction
import ru.renlero.flex.navigation.core.NavHost
import ru.renlero.flex.navigation.global.AgreementsNavGraphApi
import ru.renlero.flex.navigation.global.ReleaseNotesNavGraphApi
import ru.renlero.flex.navigation.global.SelfEmployedNavGraphApi
import app.scheduling.SchedulersComponent
import task.MapTaskStatus
import flex.task.Task2
import app.flex.taskrx.TaskListInteractor
import timber.log.Timber
import ru.renlero.flex.base.presentation.mvp.viewstate.ViewStateMarker

/**
 * Implements TaskMapPresenterView on top of BasePresenter<TaskMapView>, so calls through that
 * interface reach the same viewState and router as the lifecycle observers.
 */
class FlexTaskMapPresenter(
    private val taskListInteractor: TaskListInteractor,
    private val userPreferencesRepository: UserPreferencesRepository,
    private val calendarInteractor: CalendarInteractor,
    private val releaseNotesInteractor: ReleaseNotesInteractor,
    private val waitForUserBoundStatusUseCase: BindStatusProvider,
    private val mapTaskMapper: MapTaskMapper,
    private val context: Context,
    private val schedulersFactory: SchedulersComponent,
    private val stringProvider: ResourceStrings,
    private val debugSharedPreferences: DebugSharedPreferences
) : BasePresenter<TaskMapView>(), TaskMapPresenterView {

    /**
     * ID выбранного заказа.
     */
    private var selectedTaskId: Long? = null
    /**
     * Идёт ли расчёт маршрута.
     */
    private var routeCalculating: Boolean? = null
    /**
     * Наличие заказов.
     */
    private var tasksAvailable: Boolean = false
    /**
     * ID задания в статусе предложения.
     */
    private var offerTaskId: Long? = null
    /**
     * Текущий offset боттом шита.
     */
    private var sheetOffset = -1

    /**
     * Holds the latest unfiltered list from observeMapTasks. refreshTasks(taskIds) filters this
     * cache instead of asking the interactor, so before the first emission it yields an empty
     * list.
     */
    private var mapTasks: List<Task2> = emptyList()

    /**
     * Registered with disposeOnDetach, unlike the onStart streams, which use disposeOnStop.
     */
    override fun onViewAttached(view: TaskMapView) {
        observeSelectedTaskOnMap()
    }

    /**
     * These subscriptions do not depend on each other, so their order only decides which is made
     * first. Each one is registered with disposeOnStop.
     */
    override fun onStart(owner: LifecycleOwner) {
        observeMapTasks()
        observeRouteCalculating()
        observeNewPolicy()
        observeCalendarProfile()
        observeTaskCount()
        observeTaxCheck()
        observeCalendarSilently()
        observeWhatsNew()
    }

    override fun onResume(owner: LifecycleOwner) {
        // The version check runs on every resume, but only when the build flag is set.
        if (BuildConfig.ENABLE_CHECK_VERSION) {
            checkAppVersion()
        }
    }

    override fun showMapControls() {
        sendButtonAnalytics("openProfile")

        // The debug navigation flag picks which graph's profile screen opens. Both go to the
        // activity-level host.
        val screen = if (debugSharedPreferences.getDebugNewDesignNavigationFlag().value) {
            AccountNavGraph.ProfileScreen
        } else {
            FlexTasksNavGraph.ProfileScreen
        }
        router.start(NavAction.Local(screen), NavHost.ACTIVITY)
    }

    override fun setTasksAvailability(areTasksAvailable: Boolean, areOfferTasksAvailable: Boolean) {
        // Builds a pair of (first configureBottomSheet argument, target state). With tasks it is
        // (EMPTY_STATE_PEEK_HEIGHT_ALL_STATE, STATE_HALF_EXPANDED). Without tasks it is
        // (EMPTY_STATE_PEEK_HEIGHT_EXPANDED_STATE, STATE_EXPANDED).
        val position = if (areTasksAvailable) EMPTY_STATE_PEEK_HEIGHT_ALL_STATE to BottomSheetBehavior.STATE_HALF_EXPANDED
        else EMPTY_STATE_PEEK_HEIGHT_EXPANDED_STATE to BottomSheetBehavior.STATE_EXPANDED

        // Stored so that onBottomSheetSlide records offsets in every state while there are no
        // tasks.
        tasksAvailable = areTasksAvailable
        viewState.apply {
            configureBottomSheet(!areTasksAvailable, position.first, position.second, true)
            setTasksAvailable(areTasksAvailable)

            if (areOfferTasksAvailable) {
                // When offers are present, the sheet is configured a second time with the same
                // values but false as the last argument, so the view receives false last.
                configureBottomSheet(!areTasksAvailable, position.first, position.second, false)
            }
        }
    }

    override fun refreshTasks() {
        taskListInteractor.refreshTasks()
    }

    /**
     * Only updates the interactor's selection. Unlike selectTask, it does not call selectTaskOnMap
     * itself.
     */
    override fun scrollToTask(taskId: Long) {
        taskListInteractor.selectTask(taskId)
            .ioMain(schedulersFactory)
            .subscribeBy()
            .disposeOnStop()
    }

    /**
     * The map is told to select the task only after the interactor's selection completes.
     */
    override fun selectTask(taskId: Long) {
        taskListInteractor.selectTask(taskId)
            .ioMain(schedulersFactory)
            .subscribeBy(onComplete = { viewState.selectTaskOnMap(taskId) })
            .disposeOnStop()
    }

    /**
     * Calls cancelShift and shows the cancel-shift snackbar on completion. Failures go through
     * showError. Unlike most calls here, it is tied to disposeOnDetach.
     */
    override fun clearSelection() {
        taskListInteractor.cancelShift()
            .ioMain(schedulersFactory)
            .subscribeBy(
                onError = ::showError,
                onComplete = { showInfoMessage(stringProvider.getString(R.string.cancel_shift_snakbar)) }
            )
            .disposeOnDetach()
    }

    override fun hideEmptyState() {
        // Returns early when the last task list held no OFFER task with an offerId. The value
        // passed to rejectOffer is that offerId, not the task id.
        val taskId = offerTaskId ?: return

        taskListInteractor.rejectOffer(taskId)
            .ioMain(schedulersFactory)
            .doOnError { throwable ->
                showErrorMessage(throwable, stringProvider.getString(R.string.fragment_task_list_reject_offer_exception))
            }
            .doOnComplete {
                // Tasks are reloaded only after a successful rejection. A failed rejection only
                // shows the failed snackbar and leaves the list as it was.
                taskListInteractor.updateTasks()
                    .ioMain(schedulersFactory)
                    .subscribe()
                    .disposeOnDestroy()
            }
            .subscribe()
            .disposeOnDestroy()
    }

    override fun onCompletedTasksClick() {
        sendButtonAnalytics("openCompletedAssignments")
        router.start(
            NavAction.Local(FlexTasksNavGraph.ClosedTaskScreen),
            NavHost.ACTIVITY
        )
    }

    override fun onBottomSheetSlide(state: Int, offset: Int) {
        // Records the offset only in collapsed or half-expanded states, or in any state while
        // there are no tasks. Otherwise the last recorded value, initially -1, is sent again.
        // Example: with tasks, a STATE_DRAGGING event at offset 500 is dropped, and the view gets
        // the offset saved at the last collapsed or half-expanded event.
        if (state == BottomSheetBehavior.STATE_COLLAPSED || state == BottomSheetBehavior.STATE_HALF_EXPANDED || !tasksAvailable) {
            sheetOffset = offset
        }
        viewState.setBottomSheetOffset(sheetOffset)
    }

    override fun refreshTasks(taskIds: List<Long>) {
        // Filters the cached list to the given ids and orders the result by sortOrder. Ids not in
        // mapTasks are ignored, and duplicate ids do not duplicate tasks.
        viewState.showTaskList(mapTasks.filter { taskIds.contains(it.id) }.sortedBy { it.sortOrder })
    }

    private fun checkAppVersion() {

    }

    private fun observeNewPolicy() {
        // Each true value opens the policy screen, so every later true emission while started
        // opens it again.
        userPreferencesRepository.isNewPolicyAvailable()
            .asObservable()
            .filter { isNewPolicyAvailable -> isNewPolicyAvailable }
            .ioMain(schedulersFactory)
            .subscribeBy(onError = Timber.tag(logTag())::e, onNext = {
                router.start(NavAction.Global(AgreementsNavGraphApi.PolicyScreen::class), NavHost.ACTIVITY)
            })
            .disposeOnStop()
    }

    private fun observeTaskCount() {
        // The count value is dropped; the view is only told that the count changed.
        taskListInteractor.observeTaskCount()
            .ioMain(schedulersFactory)
            .subscribeBy(onNext = { viewState.onTaskCountChanged() })
            .disposeOnStop()
    }

    private fun observeRouteCalculating() {
        taskListInteractor.observeRouteCalculating()
            .filter { it != routeCalculating }
            .ioMain(schedulersFactory)
            .subscribeBy(onNext = { isCalculating ->
                if (routeCalculating != null || isCalculating) {
                    routeCalculating = isCalculating

                    val (positionHeight, stringId, backgroundColor) = if (isCalculating) {
                        Triple(
                            dpToPx(R.dimen.route_calculating_view_height, context),
                            R.string.fragment_task_list_route_calculating_progress,
                            R.color.snackbarDefaultBgColor
                        )
                    } else {
                        Triple(
                            0,
                            R.string.fragment_task_list_route_calculating_success,
                            R.color.snackbarSuccessBgColor
                        )
                    }

                    viewState.apply {
                        if (isCalculating) {
                            showRouteCalculatingProgress(stringId)
                        } else {
                            showRouteCalculatingSuccess(stringId)
                        }
                        setRouteCalculatingViewHeight(positionHeight)
                        setRouteCalculatingBackgroundColor(backgroundColor)
                    }
                }
            })
            .disposeOnStop()
    }

    private fun observeMapTasks() {
        taskListInteractor.observeTasks()
            .ioMain(schedulersFactory)
            .subscribeBy(onError = ::showError, onNext = {
                val firstTime = mapTasks.isEmpty()
                mapTasks = it

                viewState.apply {
                    showMapTasks(it.map { task ->
                        // Вид маркера зависит от статуса задания и его позиции в маршруте.
                        val (icon, color) = when (MapTaskStatus.from(task)) {
                            // Only a NEW task at position 0 gets the first-marker look. The other
                            // statuses ignore position.
                            MapTaskStatus.NEW -> if (task.position == 0) {
                                R.drawable.ic_map_marker_first to R.color.map_marker_first
                            } else {
                                R.drawable.ic_map_marker_default to R.color.map_marker_default
                            }
                            MapTaskStatus.ON_WAY -> R.drawable.ic_map_marker_on_way to R.color.map_marker_on_way
                            MapTaskStatus.ARRIVED -> R.drawable.ic_map_marker_arrived to R.color.map_marker_arrived
                            MapTaskStatus.DONE -> R.drawable.ic_map_marker_done to R.color.map_marker_done
                            MapTaskStatus.CANCELLED -> R.drawable.ic_map_marker_cancelled to R.color.map_marker_cancelled
                        }
                        // The marker label is position plus one, so position 0 shows "1". The
                        // third argument is the literal false for every task.
                        MapTask(
                            task.id,
                            task.timeslot?.timeInterval(),
                            false,
                            LatLng(task.address.latitude, task.address.longitude),
                            task.position,
                            MapTask.MapTaskMarker(icon, color, (task.position + 1).toString())
                        )
                    })

                    // Only the first task in OFFER state counts. Its offerId, possibly null,
                    // becomes offerTaskId for hideEmptyState.
                    val offerTask = it.firstOrNull { it.state == TaskState.OFFER }

                    offerTaskId = offerTask?.offerId

                    // Peek height and offer mode follow offerTaskId, so an OFFER task whose
                    // offerId is null is shown in normal mode.
                    if (offerTaskId != null) {
                        setBottomSheetPeekHeight(dpToPx(R.dimen.map_bottom_sheet_peek_height_offer_state, context))
                        setOfferMode(true)
                    } else {
                        setBottomSheetPeekHeight(dpToPx(R.dimen.map_bottom_sheet_peek_height, context))
                        setOfferMode(false)
                    }

                    // mapTasks was just set to it, so both checks test the same list. The first
                    // task of the first non-empty list is selected in list order, not by
                    // sortOrder.
                    if (mapTasks.isEmpty()) {
                        showEmptyMap()
                    } else if (firstTime && it.isNotEmpty()) {
                        taskListInteractor.selectTask(it[0].id)
                            .ioMain(schedulersFactory)
                            .subscribeBy()
                            .disposeOnStop()
                    }
                }
            })
            .disposeOnStop()
    }

    private fun observeCalendarProfile() {
        calendarInteractor.observeProfileNotification()
            .ioMain(schedulersFactory)
            .subscribeBy(onNext = viewState::showProfileNotification)
            .disposeOnStop()
    }

    private fun observeCalendarSilently() {
        // No callbacks are given, so the refresh result never reaches the view from here.
        calendarInteractor.refreshCalendar()
            .ioMain(schedulersFactory)
            .subscribeBy()
            .disposeOnStop()
    }

    private fun sendButtonAnalytics(text: String) {
        // Every click event carries screen tasks_screen and block button; only the button text
        // varies.
        AnalyticsTracker.send(
            AnalyticsEvent.ClickEvent(
                screenId = "tasks_screen",
                blockName = "button",
                buttonText = text
            )
        )
    }

    private fun sendPageAnalytics(pageName: String) {
        // Page views use section tasks_screen and type page; only the page name varies.
        AnalyticsTracker.send(
            AnalyticsEvent.PageViewEvent(
                pageSection = "tasks_screen",
                pageType = "page",
                pageName = pageName
            )
        )
    }

    override fun onMapClick() {
    }

    override fun onClosedTaskClick() {
    }

    override fun onChatButtonClick() {
    }

    /**
     * Written only here and through openTask; none of the stream observers change it.
     */
    override fun saveSelectedTaskId(taskId: Long) {
        selectedTaskId = taskId
    }

    override fun getSavedSelectedTaskId(): Long? {
        return selectedTaskId
    }

    override fun setSheetHeight(height: Float) {
        // Stores the height in the interactor first, then notifies the view without passing the
        // value.
        taskListInteractor.setSheetHeight(height)
        viewState.onSheetHeightChanged()
    }

    override fun setBottomSheetState(state: Int) {
        // STATE_EXPANDED also logs the list page view. The range
        // STATE_EXPANDED..STATE_HALF_EXPANDED spans the library constants 3 to 6. Expanded,
        // collapsed, hidden and half-expanded pass; dragging (1) and settling (2) are dropped.
        if (state == BottomSheetBehavior.STATE_EXPANDED) sendPageAnalytics("assignmentList")
        if (state in BottomSheetBehavior.STATE_EXPANDED..BottomSheetBehavior.STATE_HALF_EXPANDED) {
            viewState.applyBottomSheetState(state)
        }
    }

    override fun onChatClick() {
        // Sends the click event before asking the view to open the chat link.
        sendButtonAnalytics("openChat")
        viewState.openUrl("https://t.me/example_courier_bot")
    }

    override fun setMapPadding(height: Int) {
        // Publishes the height on the shared MapOffsetEvents.offsets stream rather than to this
        // view, so every subscriber of that stream receives it.
        MapOffsetEvents.offsets.onNext(height)
    }

    private fun observeWhatsNew() {
        // The filter turns a false result into an empty completion, so navigation happens only
        // when the notes should be shown.
        releaseNotesInteractor.shouldShowWhatsNew()
            .filter { it }
            .ioMain(schedulersFactory)
            .subscribeBy(onError = Timber.tag(logTag())::e, onSuccess = {
                router.start(
                    NavAction.Global(ReleaseNotesNavGraphApi.WhatsNewScreen::class),
                    NavHost.ACTIVITY
                )
            })
            .disposeOnStop()
    }

    private fun showViewState(state: SnackbarState) {
        viewState.showSnackbar(state)
    }

    private fun observeTaxCheck() {
        // Navigates only when the bound status is false. It uses router.replace, unlike the start
        // calls elsewhere, and passes Args(false).
        waitForUserBoundStatusUseCase
            .invoke()
            .filter { isBound -> !isBound }
            .ioMain(schedulersFactory)
            .subscribeBy(
                onError = Timber.tag(logTag())::e,
                onSuccess = {
                    router.replace(
                        NavAction.Global(
                            SelfEmployedNavGraphApi.TaxCheckScreen::class,
                            SelfEmployedNavGraphApi.TaxCheckScreen.Args(false)
                        ),
                        NavHost.ACTIVITY
                    )
                }
            )
            .disposeOnStop()
    }

    private fun observeSelectedTaskOnMap() {
        taskListInteractor.observeSelectedTask()
            .ioMain(schedulersFactory)
            .subscribeBy(onNext = viewState::selectTaskOnMap)
            .disposeOnDetach()
    }

    /**
     * Shows a snackbar in the FAILED style with the given text and logs the throwable under this
     * class's log tag.
     */
    private fun showErrorMessage(throwable: Throwable, message: String = "") {
        val state = SnackbarState(
            message = message,
            colorScheme = SnackbarState.SnackbarStyle.FAILED
        )
        showViewState(state)
        Timber.tag(logTag()).e(throwable)
    }

    private fun showInfoMessage(message: String) {
        viewState.showSnackbar(SnackbarState(message, colorScheme = SnackbarState.SnackbarStyle.INFO))
    }

    /**
     * Casts the marker to TaskMapView; any other implementation throws ClassCastException.
     */
    override fun attachView(view: ViewStateMarker) = attachView(view as TaskMapView)

    /**
     * Delegates to refreshTasks(taskIds), the overload that filters the cache, not the interactor
     * refresh.
     */
    override fun highlightTasks(taskIds: List<Long>) = refreshTasks(taskIds)

    /** The task the map has focused is kept as the selected one; telling the map again would focus it again, without end. */
    override fun openTask(taskId: Long) = saveSelectedTaskId(taskId)

    override fun getSelectedTaskId(): Long? = getSavedSelectedTaskId()

    /**
     * These three methods call applyBottomSheetState directly, skipping the analytics and range
     * check in setBottomSheetState.
     */
    override fun expandBottomSheet() = viewState.applyBottomSheetState(BottomSheetBehavior.STATE_EXPANDED)

    override fun collapseBottomSheet() = viewState.applyBottomSheetState(BottomSheetBehavior.STATE_COLLAPSED)

    override fun hideTaskList() = viewState.applyBottomSheetState(BottomSheetBehavior.STATE_HIDDEN)

    /**
     * Sends the same assignmentList page event that setBottomSheetState sends for STATE_EXPANDED.
     */
    override fun onBottomSheetShown() = sendPageAnalytics("assignmentList")

    /** The no-tasks dialog's back button only closes the dialog. */
    override fun moveToCurrentLocation() = Unit

    /**
     * Hands errors to BasePresenter's handleError. It serves as onError for the task stream and
     * for cancelShift.
     */
    private fun showError(throwable: Throwable) = handleError(throwable)

}

/**
 * First pair value in setTasksAvailability when tasks exist. The next constant is used when there
 * are none.
 */
private const val EMPTY_STATE_PEEK_HEIGHT_ALL_STATE = -1
private const val EMPTY_STATE_PEEK_HEIGHT_EXPANDED_STATE = -2
