/*
 * View contract for the policy screen. closeView and openLink are marked with SkipScenario for the
 * view-state mechanism. showPolicyText carries no scenario annotation.
 */
package ru.renlero.flex.agreements.presentation.policy

import ru.renlero.flex.base.presentation.mvp.viewstate.ViewStateCommand
import ru.renlero.flex.base.presentation.mvp.BaseContractView
import ru.renlero.flex.base.presentation.mvp.viewstate.scenario.SkipScenario

interface PersonalDataPolicyView : BaseContractView {

    @ViewStateCommand(scenario = SkipScenario::class)
    fun closeView()

    fun showPolicyText(text: String)

    @ViewStateCommand(scenario = SkipScenario::class)
    fun openLink(url: String)
}
