/*
 * Declares the single view command, showing the given orders. The ViewStateCommand annotation
 * attaches SkipScenario as its view-state scenario.
 */
package ru.renlero.flex.tasks.presentation.clientdelivery.selectorder

import ru.renlero.flex.base.presentation.mvp.viewstate.ViewStateCommand
import ru.renlero.flex.base.presentation.mvp.BaseContractView
import ru.renlero.flex.base.presentation.mvp.viewstate.scenario.SkipScenario
import ru.renlero.flex.common.domain.model.delivery.DeliveryOrder

@ViewStateCommand(scenario = SkipScenario::class)
interface SelectOrderView : BaseContractView {

    fun showOrders(orders: List<DeliveryOrder>)
}
