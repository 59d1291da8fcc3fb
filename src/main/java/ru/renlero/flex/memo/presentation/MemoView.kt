/*
 * Lists the commands MemoPresenter sends to the memo screen: toggling save, filling existing text
 * and showing the discard dialog.
 */
package ru.renlero.flex.memo.presentation

import ru.renlero.flex.base.presentation.mvp.BaseContractView
import ru.renlero.flex.base.presentation.mvp.viewstate.scenario.SkipScenario
import ru.renlero.flex.base.presentation.mvp.viewstate.ViewStateCommand

interface MemoView : BaseContractView {

    fun setSaveEnabled(isEnabled: Boolean)

    fun setMemoText(memo: String)

    @ViewStateCommand(scenario = SkipScenario::class)
    fun showDiscardDialog()
}
