/*
 * Picks the next screen for a list of delivery orders through a fixed order of checks. Done orders
 * are dropped first, then orders whose verification has not succeeded. The first remaining order
 * supplies the ids carried by the result, and callers switch on the sealed result type.
 */
package orderselection

import extensions.tagOf
import ru.renlero.flex.common.domain.model.delivery.DeliveryOrder
import timber.log.Timber

/**
 * Решаем, что показать после выбора заказов:
 * подтверждение 18+, выдачу, выбор заказа или информацию о юрлице.
 */
object OrderSelectionRouter {

    sealed class OrderSelectionResult {
        object NotVerified : OrderSelectionResult()
        data class LegalEntityInfo(val taskId: Long) : OrderSelectionResult()
        data class AgeConfirmation(val orderIdAndTaskId: String) : OrderSelectionResult()
        data class Giveout(val orderIdAndTaskId: String) : OrderSelectionResult()
        data class SelectOrder(val taskId: Long) : OrderSelectionResult()
        object NoOrders : OrderSelectionResult()
    }

    fun chooseOrderAction(
        orders: List<DeliveryOrder>,
        isIndividual: Boolean,
    ): OrderSelectionResult {
        // An empty input and a list of only done orders end the same way. The error is logged
        // rather than thrown, and the caller gets NoOrders.
        val undeliveredOrders = orders.filterNot(DeliveryOrder::isDone)
        if (undeliveredOrders.isEmpty()) {
            // Timber.tag applies only to the next log call, so the tag must be set right before
            // Timber.e.
            Timber.tag(tagOf(this))
            Timber.e(IllegalStateException("Order list must be not empty"))
            return OrderSelectionResult.NoOrders
        }

        val readyOrders = undeliveredOrders.filter(DeliveryOrder::isVerificationSucceed)
        if (readyOrders.isEmpty()) {
            return OrderSelectionResult.NotVerified
        }

        val selectedOrder = readyOrders.first()
        // Branch order matters: a non-individual always gets LegalEntityInfo, even with several
        // orders or adult content. For an individual, two verified orders give SelectOrder with
        // the first order's taskId. One verified order with hasAdultContent gives AgeConfirmation,
        // and one without it gives Giveout.
        return when {
            !isIndividual -> OrderSelectionResult.LegalEntityInfo(selectedOrder.taskId)
            readyOrders.size > 1 -> OrderSelectionResult.SelectOrder(selectedOrder.taskId)
            selectedOrder.hasAdultContent -> OrderSelectionResult.AgeConfirmation(selectedOrder.idAndTaskId)
            else -> OrderSelectionResult.Giveout(selectedOrder.idAndTaskId)
        }
    }
}
