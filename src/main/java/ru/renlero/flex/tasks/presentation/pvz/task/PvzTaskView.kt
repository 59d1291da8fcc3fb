/*
 * Lists the commands the pvz task screen accepts; each one is annotated as a ViewStateCommand with
 * SkipScenario. Defaults puts all three action-button settings into one setActionButtons call, so
 * every render state sets visibility and color together.
 */
package ru.renlero.flex.tasks.presentation.pvz.task

import ui.button3.ButtonStyle
import ru.renlero.flex.base.presentation.mvp.viewstate.scenario.SkipScenario
import ru.renlero.flex.common.domain.model.pvz.PvzTask
import ru.renlero.flex.tasks.presentation.common.TaskView
import ru.renlero.flex.base.presentation.mvp.viewstate.ViewStateCommand

interface PvzTaskView : TaskView<PvzTask> {

    @ViewStateCommand(scenario = SkipScenario::class)
    fun showTask(task: PvzTask)

    /**
     * Receives drawable resource ids from the presenter.
     */
    @ViewStateCommand(scenario = SkipScenario::class)
    fun setIcon(iconId: Int)

    @ViewStateCommand(scenario = SkipScenario::class)
    fun setStateText(stateText: Int)

    @ViewStateCommand(scenario = SkipScenario::class)
    fun setActionButtons(
        editBtnVisible: Boolean,
        stateBtnVisible: Boolean,
        stateBtnColor: ButtonStyle
    )

    // Sets the action buttons with default visibility and color
    object Defaults {
        // When only the view is passed, the edit button is hidden and the state button is shown in
        // blue with white text. The presenter overrides these per state.
        fun applyDefaults(
            view: PvzTaskView,
            editBtnVisible: Boolean = false,
            stateBtnColor: ButtonStyle = ButtonStyle.BLUE_WITH_WHITE_TEXT,
            stateBtnVisible: Boolean = true
        ) {
            // The parameter order here differs from applyDefaults: the state-button visibility
            // comes before its color.
            view.setActionButtons(editBtnVisible, stateBtnVisible, stateBtnColor)
        }
    }
}
