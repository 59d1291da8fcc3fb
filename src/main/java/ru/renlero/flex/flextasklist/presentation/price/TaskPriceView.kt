/*
 * Lets the price presenter set the price text and open a URL; only openUrl carries the
 * SkipScenario view-state annotation.
 */
package ru.renlero.flex.flextasklist.presentation.price

import ru.renlero.flex.base.presentation.mvp.BaseContractView
import ru.renlero.flex.base.presentation.mvp.viewstate.scenario.SkipScenario
import ru.renlero.flex.base.presentation.mvp.viewstate.ViewStateCommand

interface TaskPriceView : BaseContractView {
    fun setPriceText(text: CharSequence)

    @ViewStateCommand(scenario = SkipScenario::class)
    fun openUrl(url: String)
}
