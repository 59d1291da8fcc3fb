/*
 * Rendering calls the bank task presenter makes on its view, on top of the generic task view. The
 * three calls tied to task state and the action icon carry a SkipScenario view-state command
 * annotation; the content calls do not.
 */
package ru.renlero.flex.tasks.presentation.bank

import ru.renlero.flex.base.presentation.mvp.viewstate.ViewStateCommand
import ru.renlero.flex.base.presentation.mvp.viewstate.scenario.SkipScenario
import ru.renlero.flex.common.domain.model.Recipient
import ru.renlero.flex.common.domain.model.bank.BankTask
import ru.renlero.flex.tasks.presentation.common.TaskView
import ui.button3.ButtonStyle

interface BankView : TaskView<BankTask> {
    fun showHeader(
        taskTypeNameId: Int,
        address: String,
        clientName: String
    )

    fun setSyncIndicatorVisible(isVisible: Boolean)

    fun showTask(task: BankTask)
    fun showComment(comment: String)
    fun showPostings(postings: List<String>?)
    fun showRecipient(recipient: Recipient)

    @ViewStateCommand(scenario = SkipScenario::class)
    fun showStateText(stateText: Int)

    /**
     * The defaults give a hidden edit button and a visible blue state button. The presenter passes
     * all three arguments positionally.
     */
    @ViewStateCommand(scenario = SkipScenario::class)
    fun setStateButton(
        editBtnVisible: Boolean = false,
        stateBtnVisible: Boolean = true,
        stateBtnColor: ButtonStyle = ButtonStyle.BLUE_WITH_WHITE_TEXT
    )

    @ViewStateCommand(scenario = SkipScenario::class)
    fun setIcon(iconId: Int)

    fun showMemo(text: String)
}
