package ru.renlero.flex.flextasklist.presentation.map

import ru.renlero.flex.base.presentation.mvp.viewstate.ViewStateCommand
import mapgeo.MapTask
import ru.renlero.flex.base.presentation.mvp.BaseContractView
import ru.renlero.flex.base.presentation.mvp.viewstate.scenario.SkipScenario
import task.Task
import ru.renlero.flex.base.presentation.view.SnackbarState

/**
 * Commands for the task map screen. Methods annotated with SkipScenario use that view-state
 * scenario; the others carry no scenario annotation.
 */
interface TaskMapView : BaseContractView {
    @ViewStateCommand(scenario = SkipScenario::class)
    fun hideNoTasks()
    @ViewStateCommand(scenario = SkipScenario::class)
    fun showTaskDetails(taskId: Long)
    fun setProgressVisible(isVisible: Boolean)
    fun setSheetState(state: Int)
    @ViewStateCommand(scenario = SkipScenario::class)
    fun showUpdateDialog(newVersionName: String, isMandatory: Boolean)
    @ViewStateCommand(scenario = SkipScenario::class)
    fun showTasks(tasks: List<Task>)
    fun showMap()
    fun hideLoading()
    fun showLoading()
    fun showMapTasks(mapTasks: List<MapTask>)
    fun setTopPadding(height: Int)
    fun setBottomPadding(height: Int)
    @ViewStateCommand(scenario = SkipScenario::class)
    fun openUrl(url: String)
    fun openLink(link: String)
    fun hideMap()
    @ViewStateCommand(scenario = SkipScenario::class)
    fun showNoTasks()
    /**
     * textRes is a string resource id, not literal text.
     */
    fun showMessage(textRes: Int)
    /**
     * One call updates fit-to-contents, height and sheet state together. isChangeBottomSheetHeight
     * is passed through alongside height.
     */
    fun updateBottomSheet(isFitToContents: Boolean, height: Int, bottomSheetState: Int, isChangeBottomSheetHeight: Boolean)
    fun setBottomOffset(bottomOffset: Int)
    fun showErrorMessage(textRes: Int)
    @ViewStateCommand(scenario = SkipScenario::class)
    fun setButtonVisible(isVisible: Boolean)
    fun setStatusBarColor(colorRes: Int)
    @ViewStateCommand(scenario = SkipScenario::class)
    fun setMenuVisible(isVisible: Boolean)
    fun hideBottomSheet()

    /** The bottom sheet's size and state, under the name the fragment gives updateBottomSheet. */
    fun resizeBottomSheet(isFitToContents: Boolean, height: Int, bottomSheetState: Int, isChangeBottomSheetHeight: Boolean)

    // The presenter's names for the commands above.

    fun configureBottomSheet(isFitToContents: Boolean, height: Int, bottomSheetState: Int, isChangeBottomSheetHeight: Boolean) =
        updateBottomSheet(isFitToContents, height, bottomSheetState, isChangeBottomSheetHeight)

    fun showRouteCalculatingProgress(textRes: Int) = showMessage(textRes)

    fun showRouteCalculatingSuccess(textRes: Int) = showErrorMessage(textRes)

    fun setRouteCalculatingViewHeight(height: Int) = setTopPadding(height)

    fun setRouteCalculatingBackgroundColor(colorRes: Int) = setStatusBarColor(colorRes)

    fun setBottomSheetOffset(bottomOffset: Int) = setBottomOffset(bottomOffset)

    fun setBottomSheetPeekHeight(height: Int) = setBottomPadding(height)

    fun applyBottomSheetState(state: Int) = setSheetState(state)

    /** Focuses the task's marker unless it is focused already: focusing tells the presenter, which selects the task again. */
    fun selectTaskOnMap(taskId: Long)

    fun showProfileNotification(isVisible: Boolean) = setMenuVisible(isVisible)

    fun showTaskList(tasks: List<Task>) = showTasks(tasks)

    fun showSnackbar(state: SnackbarState) = showState(state)

    /** A map without tasks shows no route. */
    fun showEmptyMap() = hideNoTasks()

    /** Without tasks the sheet stands fully expanded and can't be dragged. */
    fun setTasksAvailable(areTasksAvailable: Boolean)

    /** An offer shows the button that rejects it. */
    fun setOfferMode(isOfferMode: Boolean)

    /** The task list's length changed: the sheet measures itself again. */
    fun onTaskCountChanged()

    /** The space under the sheet changed. */
    fun onSheetHeightChanged()
}
