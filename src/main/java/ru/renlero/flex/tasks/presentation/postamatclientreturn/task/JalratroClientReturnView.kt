/*
 * Lists the commands the presenter sends to the client return screen, on top of the shared task
 * view. Every command here declares SkipScenario in its ViewStateCommand annotation. The
 * setButtonBarStyle defaults hide the edit button and show a blue state button, so callers pass
 * only the values that differ.
 */
package ru.renlero.flex.tasks.presentation.postamatclientreturn.task

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ru.renlero.flex.base.presentation.mvp.viewstate.ViewStateCommand
import ru.renlero.flex.base.presentation.mvp.viewstate.scenario.SkipScenario
import ru.renlero.flex.common.domain.model.jalratro.clientreturn.JalratroClientReturnTask
import ru.renlero.flex.tasks.presentation.common.TaskView
import ui.button3.ButtonStyle

interface JalratroClientReturnView : TaskView<JalratroClientReturnTask> {
    @ViewStateCommand(scenario = SkipScenario::class)
    fun setButtonBarStyle(editBtnVisible: Boolean = false, stateBtnVisible: Boolean = true, stateBtnColor: ButtonStyle = ButtonStyle.BLUE_WITH_WHITE_TEXT)

    @ViewStateCommand(scenario = SkipScenario::class)
    fun setStateId(@StringRes stateText: Int)

    @ViewStateCommand(scenario = SkipScenario::class)
    fun setActionIcon(@DrawableRes iconId: Int)

    @ViewStateCommand(scenario = SkipScenario::class)
    fun showTaskInfo(task: JalratroClientReturnTask)
}
