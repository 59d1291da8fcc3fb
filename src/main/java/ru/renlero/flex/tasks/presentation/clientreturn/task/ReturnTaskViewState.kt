/*
 * Commands that the presenter sends to the client-return task screen; setActionIcon is the only
 * one without a SkipScenario view-state annotation. setActionButtons defaults to a hidden edit
 * button and a visible blue state button with white text, so callers name only what differs.
 */
package ru.renlero.flex.tasks.presentation.clientreturn.task

import ui.button3.ButtonStyle
import ru.renlero.flex.base.presentation.mvp.viewstate.ViewStateCommand
import ru.renlero.flex.base.presentation.mvp.viewstate.scenario.SkipScenario
import ru.renlero.flex.common.domain.model.clientreturn.ClientReturnTask
import ru.renlero.flex.tasks.presentation.common.TaskView
import time.ClockService

interface ReturnTaskViewState : TaskView<ClientReturnTask> {
    fun setActionIcon(iconId: Int)

    @ViewStateCommand(scenario = SkipScenario::class)
    fun showTask(task: ClientReturnTask, trueTime: ClockService)

    @ViewStateCommand(scenario = SkipScenario::class)
    fun setStateText(stateText: Int)

    @ViewStateCommand(scenario = SkipScenario::class)
    fun setActionButtons(isEditBtnVisible: Boolean = false, stateBtnVisible: Boolean = true, stateBtnColor: ButtonStyle = ButtonStyle.BLUE_WITH_WHITE_TEXT)
}
