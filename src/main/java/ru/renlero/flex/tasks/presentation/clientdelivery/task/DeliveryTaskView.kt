/*
 * Defines the commands the presenter uses to drive the delivery task screen, on top of the
 * TaskView contract for DeliveryTask. Every method is declared as a ViewStateCommand with
 * SkipScenario.
 */
package ru.renlero.flex.tasks.presentation.clientdelivery.task

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ui.button3.ButtonStyle
import ru.renlero.flex.base.presentation.mvp.viewstate.scenario.SkipScenario
import ru.renlero.flex.common.domain.model.delivery.DeliveryTask
import ru.renlero.flex.tasks.presentation.common.TaskView
import time.ClockService
import ru.renlero.flex.base.presentation.mvp.viewstate.ViewStateCommand

interface DeliveryTaskView : TaskView<DeliveryTask> {

    @ViewStateCommand(scenario = SkipScenario::class)
    fun showTask(task: DeliveryTask, trueTime: ClockService)

    @ViewStateCommand(scenario = SkipScenario::class)
    fun showCantGiveoutError()

    @ViewStateCommand(scenario = SkipScenario::class)
    fun showPremiumIcon()

    @ViewStateCommand(scenario = SkipScenario::class)
    fun showAlcoholIcon()

    @ViewStateCommand(scenario = SkipScenario::class)
    fun showJewelleryIcon()

    @ViewStateCommand(scenario = SkipScenario::class)
    fun showAdultIcon()

    @ViewStateCommand(scenario = SkipScenario::class)
    fun showPrepaidIcon()

    @ViewStateCommand(scenario = SkipScenario::class)
    fun showGiveoutConfirmDialog()

    @ViewStateCommand(scenario = SkipScenario::class)
    fun setIcon(@DrawableRes iconId: Int)

    @ViewStateCommand(scenario = SkipScenario::class)
    fun setStateText(@StringRes stateText: Int)

    @ViewStateCommand(scenario = SkipScenario::class)
    fun setButtonBarState(
        editBtnVisible: Boolean = false, stateBtnVisible: Boolean = true,
        stateBtnColor: ButtonStyle = ButtonStyle.BLUE_WITH_WHITE_TEXT
    )

}
