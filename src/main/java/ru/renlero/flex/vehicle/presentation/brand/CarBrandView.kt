/*
 * View contract that receives brand lists. showBrands carries a ViewStateCommand annotation naming
 * SkipScenario, which sets how the base view state treats this command.
 */
package ru.renlero.flex.vehicle.presentation.brand

import ru.renlero.flex.base.presentation.mvp.BaseContractView
import ru.renlero.flex.base.presentation.mvp.viewstate.scenario.SkipScenario
import ru.renlero.flex.base.presentation.mvp.viewstate.ViewStateCommand

interface CarBrandView : BaseContractView {

    @ViewStateCommand(scenario = SkipScenario::class)
    fun showBrands(brands: List<String>)
}
