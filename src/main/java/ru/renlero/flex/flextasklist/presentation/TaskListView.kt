/*
 * The contract the task-list screen implements for its presenter. Some methods carry
 * @ViewStateCommand to pick a scenario class. SkipScenario is used for one-off actions such as
 * scrolling, titles, progress and navigation to edit screens. AddToEndSingleScenario appears only
 * on setBottomSheetOffset. Methods without the annotation use whatever default the view-state
 * machinery applies.
 */
package ru.renlero.flex.flextasklist.presentation

import model.Task
import app.delivery2.DeliveryMethodItem
import ru.renlero.flex.base.presentation.mvp.viewstate.ViewStateCommand
import ru.renlero.flex.base.presentation.mvp.BaseContractView
import ru.renlero.flex.base.presentation.mvp.viewstate.scenario.AddToEndSingleScenario
import ru.renlero.flex.base.presentation.mvp.viewstate.scenario.SkipScenario
import ru.renlero.flex.base.presentation.view.SnackbarState

interface TaskListView : BaseContractView {
    fun showTasks(tasks: List<Task>)
    fun updateTasks(tasks: List<Task>)
    fun hideTaskList()
    @ViewStateCommand(scenario = SkipScenario::class)
    fun showEditShift()
    @ViewStateCommand(scenario = SkipScenario::class)
    fun showGroupEditShift()
    fun showRefreshing()
    fun hideRefresh()
    fun setViewState(state: SnackbarState)
    @ViewStateCommand(scenario = SkipScenario::class)
    fun scrollToPosition(position: Int, withSmoothScroll: Boolean)
    @ViewStateCommand(scenario = SkipScenario::class)
    fun showTitle(title: String, textRes: Int, iconRes: Int, isEditShiftVisible: Boolean)
    fun showDeliveryMethods(items: List<DeliveryMethodItem>, withError: Boolean)
    fun openUrl(url: String)
    fun hideProgress()
    @ViewStateCommand(scenario = SkipScenario::class)
    fun updateTaskActions(tasksAreAvailable: Boolean, areOfferTasksAvailable: Boolean)
    @ViewStateCommand(scenario = SkipScenario::class)
    fun updateButtons(
        tasksAreAvailable: Boolean,
        buttonTextId: Int,
        isGroupEditShiftVisible: Boolean,
        isButtonTaskActionVisible: Boolean,
        isCarVisible: Boolean,
        isOfferState: Boolean,
        isInfoViewVisible: Boolean
    )
    fun setDraggable(isDraggable: Boolean)
    fun showSubtitle(title: String, subtitle: String)
    /**
     * The only command here with mainThreadMode = false, and the only one with
     * AddToEndSingleScenario. Every other annotated method uses SkipScenario and leaves the thread
     * mode unset.
     */
    @ViewStateCommand(mainThreadMode = false, scenario = AddToEndSingleScenario::class)
    fun setBottomSheetOffset(currentBottomSheetHeight: Float, isNeedBottomOffset: Boolean)
    @ViewStateCommand(scenario = SkipScenario::class)
    fun setHeight(height: Int)
    /**
     * Redeclared from BaseContractView so that SkipScenario can be attached to it.
     */
    @ViewStateCommand(scenario = SkipScenario::class)
    override fun showProgress()
    @ViewStateCommand(scenario = SkipScenario::class)
    fun showTaskPrice()
    @ViewStateCommand(scenario = SkipScenario::class)
    fun showCarNumber(number: String, brand: String)

    @ViewStateCommand(scenario = SkipScenario::class)
    fun showCarInfo()

    /**
     * The delivery method progress and error commands are separate from showProgress, hideProgress
     * and hideStateChangeProgress, so each indicator is driven on its own.
     */
    fun showDeliveryMethodProgress()

    fun hideDeliveryMethodProgress()

    fun showDeliveryMethodError()

    /** Whether the courier type's load (or the shift's stream) is under way: the delivery method is saved once it is not. */
    fun setDeliveryMethodState(isInProgress: Boolean)

    fun hideStateChangeProgress()

    fun showShiftError(title: String, subtitle: String)

    fun showShiftInfo()

    fun hideError()
}
