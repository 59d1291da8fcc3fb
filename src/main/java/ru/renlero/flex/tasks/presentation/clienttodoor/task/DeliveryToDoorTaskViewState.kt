/*
 * Lists the commands the presenter sends to the door-delivery task screen;
 * DeliveryToDoorTaskFragment implements each one by updating its view binding. Every command
 * carries @ViewStateCommand(SkipScenario::class), which picks how the view-state layer handles
 * that command.
 */
package ru.renlero.flex.tasks.presentation.clienttodoor.task

import ru.renlero.flex.base.presentation.mvp.viewstate.ViewStateCommand
import ru.renlero.flex.base.presentation.mvp.viewstate.scenario.SkipScenario
import ru.renlero.flex.common.domain.model.delivery.DeliveryTask
import ru.renlero.flex.tasks.presentation.common.TaskView
import time.ClockService
import ui.button3.ButtonStyle

interface DeliveryToDoorTaskViewState : TaskView<DeliveryTask> {

    @ViewStateCommand(SkipScenario::class)
    fun showTask(task: DeliveryTask, trueTime: ClockService)

    @ViewStateCommand(SkipScenario::class)
    fun showPrepaidIcon()

    @ViewStateCommand(SkipScenario::class)
    fun showCallProhibitedIcon()

    @ViewStateCommand(SkipScenario::class)
    fun setStateText(stateText: Int)

    /**
     * The defaults hide the edit button and show a blue state button, so calling this with no
     * arguments restores that layout.
     */
    @ViewStateCommand(SkipScenario::class)
    fun setButtonBarStyle(
        editBtnVisible: Boolean = false,
        stateBtnVisible: Boolean = true,
        stateBtnColor: ButtonStyle = ButtonStyle.BLUE_WITH_WHITE_TEXT
    )

    /**
     * The fragment puts this icon on the edit button, not on the state button.
     */
    @ViewStateCommand(SkipScenario::class)
    fun setStateIcon(iconId: Int)

    @ViewStateCommand(SkipScenario::class)
    fun showPremiumIcon()

    /**
     * The dialog's call button reports back through onClientCallClick(true).
     */
    @ViewStateCommand(SkipScenario::class)
    fun showCallProhibitedDialog()

    /** The reassigned time's notice, asking to confirm the reassignment. */
    @ViewStateCommand(SkipScenario::class)
    fun showTimeReassignInfo()
}
