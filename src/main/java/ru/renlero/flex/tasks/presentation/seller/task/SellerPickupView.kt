/*
 * Declares what the presenter can ask the seller pickup screen to show: the task, its action
 * buttons and a state text resource.
 */
package ru.renlero.flex.tasks.presentation.seller.task

import androidx.annotation.StringRes
import ui.button3.ButtonStyle
import ru.renlero.flex.base.presentation.mvp.viewstate.ViewStateCommand
import ru.renlero.flex.base.presentation.mvp.viewstate.scenario.SkipScenario
import ru.renlero.flex.common.domain.model.seller.SellerPickupTask
import ru.renlero.flex.tasks.presentation.common.TaskView

interface SellerPickupView : TaskView<SellerPickupTask> {

    @ViewStateCommand(scenario = SkipScenario::class)
    fun showTask(task: SellerPickupTask)

    /**
     * With the defaults, the state button is visible in blue with white text and the revert button
     * is hidden, so callers pass only what differs.
     */
    @ViewStateCommand(scenario = SkipScenario::class)
    fun showActionButton(
        isRevertButtonVisible: Boolean = false,
        stateBtnVisible: Boolean = true,
        stateBtnColor: ButtonStyle = ButtonStyle.BLUE_WITH_WHITE_TEXT
    )

    @ViewStateCommand(scenario = SkipScenario::class)
    fun showStateText(@StringRes stateText: Int)

}
