/*
 * Lists the commands the presenter sends to the principal pickup screen, each marked with
 * SkipScenario for the view state layer.
 */
package ru.renlero.flex.tasks.presentation.principalpickup

import ui.button3.ButtonStyle
import ru.renlero.flex.base.presentation.mvp.viewstate.ViewStateCommand as ViewCommand
import ru.renlero.flex.base.presentation.mvp.viewstate.scenario.SkipScenario
import ru.renlero.flex.common.domain.model.principal.PrincipalTask
import ru.renlero.flex.tasks.presentation.common.TaskView

interface PrincipalView : TaskView<PrincipalTask> {

    /**
     * With the defaults, a call with no arguments hides the revert button and shows the state
     * button in BLUE_WITH_WHITE_TEXT.
     */
    @ViewCommand(scenario = SkipScenario::class)
    fun setStateButton(isRevertButtonVisible: Boolean = false,
                       stateBtnVisible: Boolean = true,
                       stateBtnColor: ButtonStyle = ButtonStyle.BLUE_WITH_WHITE_TEXT)

    @ViewCommand(scenario = SkipScenario::class)
    fun showStateText(stateText: Int)

    /**
     * Takes the whole task so the screen can fill all its fields in one pass.
     */
    @ViewCommand(scenario = SkipScenario::class)
    fun showTaskInfo(task: PrincipalTask)
}
