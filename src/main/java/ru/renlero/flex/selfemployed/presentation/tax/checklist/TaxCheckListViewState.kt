/*
 * Lists the commands the tax check-list screen renders: progress, the checks, a count given as a
 * ready-made string, and an overall state with an optional phone. Three commands carry the
 * SkipScenario annotation, setProgress carries the "progress" tag, and showState carries no
 * annotation.
 */
package ru.renlero.flex.selfemployed.presentation.tax.checklist

import ru.renlero.flex.base.presentation.mvp.BaseContractView
import ru.renlero.flex.base.presentation.mvp.viewstate.scenario.SkipScenario
import ru.renlero.flex.selfemployed.domain.model.TaxCheck
import ru.renlero.flex.base.presentation.mvp.viewstate.ViewStateCommand

interface TaxCheckListViewState : BaseContractView {

    @ViewStateCommand(scenario = SkipScenario::class)
    fun showProgressDialog()

    @ViewStateCommand(tag = "progress")
    fun setProgress(withError: Boolean)

    @ViewStateCommand(scenario = SkipScenario::class)
    fun showChecksList(checks: List<TaxCheck>)

    @ViewStateCommand(scenario = SkipScenario::class)
    fun showCount(count: String)

    /**
     * phone is nullable, so a state can be shown when no phone is known.
     */
    fun showState(state: TaxCheckListState, phone: String?)
}
