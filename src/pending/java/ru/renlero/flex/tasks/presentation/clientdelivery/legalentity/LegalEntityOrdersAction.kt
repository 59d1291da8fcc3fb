package ru.renlero.flex.tasks.presentation.clientdelivery.legalentity

import orderselection.OrderSelectionRouter
import orderselection.OrderSelectionRouter.OrderAction.AgeConfirmationResult
import orderselection.OrderSelectionRouter.OrderAction.GiveoutResult
import orderselection.OrderSelectionRouter.OrderAction.LegalEntityInfoResult
import orderselection.OrderSelectionRouter.OrderAction.NoOrdersResult
import orderselection.OrderSelectionRouter.OrderAction.NotVerifiedResult
import orderselection.OrderSelectionRouter.OrderAction.SelectOrderResult
import ru.renlero.flex.common.domain.model.delivery.DeliveryOrder

/**
 * Выбирает действие для списка заказов и передаёт его презентеру.
 */
class LegalEntityOrdersAction(
    private val orders: List<DeliveryOrder>,
    private val presenter: LegalEntityInfoPresenter
) : () -> Unit {

    override fun invoke() {
        // The result is routed by its type to the matching presenter navigation.
        val result = OrderSelectionRouter.chooseOrderAction(orders, true)

        when (result) {
            is GiveoutResult -> presenter.navigateToGiveout(result.orderWrapper)
            is AgeConfirmationResult -> presenter.navigateToAgeConfirmation(result.orderWrapper)
            is SelectOrderResult -> presenter.navigateToSelectOrder(result.taskId)

            // These three results cause no navigation. They are still listed so that every result
            // kind is handled explicitly here.
            NotVerifiedResult -> Unit
            is LegalEntityInfoResult -> Unit
            NoOrdersResult -> Unit
        }
    }

}
