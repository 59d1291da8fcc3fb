/*
 * Acts as a no-argument callback that asks OrderSelectionRouter which action fits the held orders.
 * It forwards the giveout, age-confirmation and select-order results to the presenter as
 * navigation, and the remaining results do nothing.
 */
package ru.renlero.flex.tasks.presentation.clientdelivery.legalentity

import orderselection.OrderSelectionRouter
import orderselection.OrderSelectionRouter.OrderSelectionResult.AgeConfirmation as AgeConfirmationResult
import orderselection.OrderSelectionRouter.OrderSelectionResult.Giveout as GiveoutResult
import orderselection.OrderSelectionRouter.OrderSelectionResult.LegalEntityInfo as LegalEntityInfoResult
import orderselection.OrderSelectionRouter.OrderSelectionResult.NoOrders as NoOrdersResult
import orderselection.OrderSelectionRouter.OrderSelectionResult.NotVerified as NotVerifiedResult
import orderselection.OrderSelectionRouter.OrderSelectionResult.SelectOrder as SelectOrderResult
import ru.renlero.flex.common.domain.model.delivery.DeliveryOrder

/**
 * Выбирает действие для списка заказов и передаёт его презентеру.
 */
class LegalEntityOrdersAction(
    private val orders: List<DeliveryOrder>,
    private val presenter: LegalEntityInfoPresenter
) : () -> Unit {

    override fun invoke() {
        // The second argument is always the constant true, so only the orders list changes what
        // the router returns.
        val result = OrderSelectionRouter.chooseOrderAction(orders, true)

        when (result) {
            is GiveoutResult -> presenter.navigateToGiveout(result.orderIdAndTaskId)
            is AgeConfirmationResult -> presenter.navigateToAgeConfirmation(result.orderIdAndTaskId)
            is SelectOrderResult -> presenter.navigateToSelectOrder(result.taskId)

            // These three results map to Unit, so invoking the action in those cases triggers no
            // navigation and never touches the presenter.
            NotVerifiedResult -> Unit
            is LegalEntityInfoResult -> Unit
            NoOrdersResult -> Unit
        }
    }

}
