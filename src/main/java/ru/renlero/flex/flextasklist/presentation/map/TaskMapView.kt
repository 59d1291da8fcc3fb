package ru.renlero.flex.flextasklist.presentation.map

import ru.renlero.flex.base.presentation.mvp.viewstate.ViewStateCommand
import mapgeo.MapTask
import ru.renlero.flex.base.presentation.mvp.BaseContractView
import ru.renlero.flex.base.presentation.mvp.viewstate.scenario.SkipScenario
import task.Task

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
}
