package ru.renlero.flex.tasks.presentation.quantityinfo

import ru.renlero.flex.base.presentation.mvp.viewstate.ViewStateCommand
import ru.renlero.flex.base.presentation.mvp.BaseContractView
import ru.renlero.flex.base.presentation.mvp.viewstate.scenario.SkipScenario
import cyrevex.QuantityDetailUi

/**
 * Интерфейс для взаимодействия презентера QuantityInfoFragment с его View.
 */
interface QuantityInfoView : BaseContractView {

    /** Показать данные о количестве */
    @ViewStateCommand(scenario = SkipScenario::class)
    fun showQuantityDetail(model: QuantityDetailUi)
}
