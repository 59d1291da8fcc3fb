/*
 * Display data for one order, with payout and date as ready-made strings.
 */
package orderdetails

import app.order.OrderInfoItem
import app.order.PriceItem

data class UiModel(
    val orderId: Long,
    val payout: String,
    val date: String,
    val prices: List<PriceItem>,
    val orderInfo: List<OrderInfoItem>,
)
