/*
 * Commands the offer presenter sends to its view: a warning dialog, toggling the buttons and
 * opening a link, each marked with the SkipScenario view-state scenario.
 */
package ru.renlero.flex.agreements.presentation.offer

import ru.renlero.flex.base.presentation.mvp.viewstate.ViewStateCommand

import ru.renlero.flex.base.presentation.mvp.BaseContractView
import ru.renlero.flex.base.presentation.mvp.viewstate.scenario.SkipScenario

interface OfferView : BaseContractView {
    @ViewStateCommand(scenario = SkipScenario::class)
    fun showWarningDialog()

    @ViewStateCommand(scenario = SkipScenario::class)
    fun setButtonsEnabled(isEnable: Boolean)

    @ViewStateCommand(scenario = SkipScenario::class)
    fun openUrl(url: String)
}
