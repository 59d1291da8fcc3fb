/*
 * Lists the commands the jalratro presenter sends to its screen; each is marked for the view state
 * with SkipScenario.
 */
package ru.renlero.flex.tasks.presentation.jalratro.task

import ru.renlero.flex.base.presentation.mvp.viewstate.ViewStateCommand
import ru.renlero.flex.base.presentation.mvp.viewstate.scenario.SkipScenario
import ru.renlero.flex.common.domain.model.jalratro.JalratroTask
import ru.renlero.flex.tasks.presentation.common.TaskView
import ui.button3.ButtonStyle

/**
 * Jalratro task screen. Every command is routed through the view state.
 */
interface JalratroView : TaskView<JalratroTask> {
    @ViewStateCommand(scenario = SkipScenario::class)
    fun setIcon(iconId: Int)

    @ViewStateCommand(scenario = SkipScenario::class)
    fun showTask(task: JalratroTask)

    @ViewStateCommand(scenario = SkipScenario::class)
    fun setStateText(stateText: Int)

    /**
     * The defaults hide the edit button and show a blue state button, so a call that names only
     * editBtnVisible = true shows both buttons in blue.
     */
    @ViewStateCommand(scenario = SkipScenario::class)
    fun setButtonsVisibility(
        editBtnVisible: Boolean = false,
        stateBtnVisible: Boolean = true,
        stateBtnColor: ButtonStyle = ButtonStyle.BLUE_WITH_WHITE_TEXT
    )
}
