/*
 * Checks the closed-order arguments and turns them into view content: a toolbar title holding the
 * order id, an icon and title chosen by order state, and a fixed description. Closing goes back
 * through the router.
 */
package ru.renlero.flex.flextasklist.presentation.orderclosed

import ru.renlero.flex.R
import ru.renlero.flex.base.presentation.mvp.BasePresenter
import ru.renlero.flex.common.domain.model.flex.OrderState
import ru.renlero.flex.navigation.global.FlexTasksNavGraphApi
import app.factory.ResourceStrings

internal class OrderClosedPresenter(
    private val stringProvider: ResourceStrings
) : BasePresenter<OrderClosedView>(), OrderClosedPresenterContract {

    override fun onArgumentsReceived(arguments: FlexTasksNavGraphApi.OrderClosedScreen.Args) {
        // A value of -1 means no id was passed, so it becomes null and the require below fails
        // with IllegalArgumentException.
        val orderId = arguments.orderId.takeUnless { it == -1L }
        // A null raw state stays null, and so does an unknown value if getByValue returns null.
        val orderState = arguments.orderState?.let { OrderState.getByValue(it) }
        val taskIds = arguments.taskIds
        // taskIds is only checked for being non-empty; nothing else here uses it.
        require(orderId != null && taskIds.isNotEmpty() && orderState != null) {
            "Missing data: orderId = $orderId, orderState = $orderState, taskIds = $taskIds"
        }

        val title = stringProvider.getFormattedString(R.string.supervisor_order_canceled_toolbar_title, orderId)
        // Only CANCEL gets the danger icon; every other state is shown as done.
        val (icon, resultTitle) = if (orderState == OrderState.CANCEL) {
            R.drawable.ic_danger_80 to R.string.supervisor_order_canceled_title
        } else {
            R.drawable.ic_circle_ok_80 to R.string.supervisor_order_done_title
        }
        val description = stringProvider.getString(R.string.supervisor_order_closed_text)

        view.showResult(
            toolbarTitle = title,
            imageRes = icon,
            titleRes = resultTitle,
            description = description,
        )
    }

    override fun onCloseClicked() {
        router.back()
    }
}
