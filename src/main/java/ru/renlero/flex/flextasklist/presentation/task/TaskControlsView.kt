package ru.renlero.flex.flextasklist.presentation.task

import ru.renlero.flex.base.presentation.mvp.BaseContractView
import ru.renlero.flex.base.presentation.mvp.viewstate.scenario.AddToEndSingleScenario
import ru.renlero.flex.base.presentation.mvp.viewstate.scenario.SkipScenario
import task.Task
import ru.renlero.flex.base.presentation.mvp.viewstate.ViewStateCommand

interface TaskControlsView : BaseContractView {

    @ViewStateCommand(scenario = SkipScenario::class)
    fun setButtonsEnabled(isVisible: Boolean, isEnabled: Boolean)

    @ViewStateCommand(scenario = SkipScenario::class)
    fun setSwipeVisible(isVisible: Boolean)

    /**
     * This method and the other unannotated ones below carry no ViewStateCommand annotation,
     * unlike their neighbours.
     */
    fun setCallVisible(isVisible: Boolean)

    fun setCompleteVisible(isVisible: Boolean)

    fun setMapVisible(isVisible: Boolean)

    @ViewStateCommand(scenario = SkipScenario::class)
    fun hideNavigationButton()

    @ViewStateCommand(scenario = SkipScenario::class)
    fun showOrderId(orderId: String)

    @ViewStateCommand(scenario = SkipScenario::class)
    fun showClientPhone(clientPhone: String)

    /**
     * Both distances are passed as ready-made strings, not numbers.
     */
    @ViewStateCommand(scenario = SkipScenario::class)
    fun showDistance(maxAllowedDistance: String, currentDistance: String)

    @ViewStateCommand(scenario = SkipScenario::class)
    fun showDistanceWarning(maxAllowedDistance: String, currentDistance: String)

    @ViewStateCommand(scenario = SkipScenario::class)
    fun resetDistance()

    @ViewStateCommand(scenario = SkipScenario::class)
    fun showSupportButton()

    @ViewStateCommand(scenario = SkipScenario::class)
    fun showMessage(textId: Int)

    @ViewStateCommand(scenario = SkipScenario::class)
    fun setProgressVisible(isVisible: Boolean)

    fun showTimer(timerText: String, textColorRes: Int)

    fun resetTimer()

    @ViewStateCommand(scenario = SkipScenario::class)
    fun finishWithMessage(doneMessage: String, forceTaskUpdate: Boolean)

    /**
     * The only command here with AddToEndSingleScenario and mainThreadMode = false; every other
     * annotated command uses SkipScenario with the default thread mode.
     */
    @ViewStateCommand(mainThreadMode = false, scenario = AddToEndSingleScenario::class)
    fun setBottomSheetHeight(currentBottomSheetHeight: Float)

    fun setContainerHeight(height: Int)

    fun bindTask(task: Task)

    /** The navigation-app button, the counterpart of hideNavigationButton. */
    fun showNavigationButton()

    /** The close-shift button. */
    fun setCloseShiftVisibility(isVisible: Boolean)

    // The presenter's names for the commands above.

    fun showBottomSheet(height: Float) = setBottomSheetHeight(height)

    fun showContainer(height: Int) = setContainerHeight(height)

    fun showPhone(phone: String) = showClientPhone(phone)

    fun finishScreen(doneMessage: String, isSuccessMessage: Boolean) = finishWithMessage(doneMessage, isSuccessMessage)

    fun showMap(isVisible: Boolean) = setMapVisible(isVisible)

    fun showCompletion(isEnabled: Boolean) = setCompleteVisible(isEnabled)

    fun showTaskActionButtons(isEnabled: Boolean, isChangeAllowed: Boolean) = setButtonsEnabled(isChangeAllowed, isEnabled)

    fun showCompleteButton(isMemoEnabled: Boolean) = setSwipeVisible(isMemoEnabled)

    fun showTaskTimer(text: String, textColorRes: Int) = showTimer(text, textColorRes)

    fun resetTaskTimer() = resetTimer()

    fun hideProgress() = hideProgress2()
}
