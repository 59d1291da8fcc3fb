/*
 * Turns a domain Order into the payout screen model: the formatted payout, a date from the last
 * task, a list of price rows and a list of labelled order details. mapOrder builds the whole model
 * in one pass. createPriceRow formats every money value the same way, and findTask picks the
 * pickup, drop and return tasks out of the order's task list. The mapper holds no state besides
 * the string provider, so calls can come in any order.
 */
package order

import androidx.annotation.StringRes
import app.rx2.formatDottedDate
import app.factory.ResourceStrings
import orderdetails.UiModel as OrderPayoutUiModel
import app.order.OrderInfoItem
import app.order.PriceItem
import pricing.formatPrice
import ru.renlero.flex.R
import ru.renlero.flex.statistics.domain.model.Order
import ru.renlero.flex.statistics.domain.model.OrderStatus
import ru.renlero.flex.statistics.domain.model.Task
import ru.renlero.flex.statistics.domain.model.TaskType

class OrderUiMapper(
    private val stringProvider: ResourceStrings
) {
    fun mapOrder(order: Order): OrderPayoutUiModel {
        // Only the first task of each type is used. If the order has no pickup or drop task, the
        // address and timeslot rows below throw IllegalArgumentException.
        val startPoint = order.tasks.findTask(TaskType.PICKUP)
        val destinationPoint = order.tasks.findTask(TaskType.DROP)
        return OrderPayoutUiModel(
            orderId = order.orderId,
            payout = stringProvider.getFormattedString(
                R.string.currency_ruble,
                order.payout.formatPrice()
            ),
            date = when (order.status) {
                // The when has no else branch, so it compiles only while done and cancelled are
                // the only statuses. An empty task list or a missing timestamp yields an empty
                // date rather than an error.
                OrderStatus.ORDER_STATUS_DONE -> order.tasks.lastOrNull()?.doneAt?.formatDottedDate().orEmpty()
                OrderStatus.ORDER_STATUS_CANCEL -> order.tasks.lastOrNull()?.cancelAt?.formatDottedDate().orEmpty()
            },
            prices = mutableListOf<PriceItem>().apply {
                add(
                    createPriceRow(
                        R.string.order_price_delivery,
                        order.deliveryPrice
                    )
                )
                // The return row needs both a return price and a RETURN task, so a return price on
                // an order without a return leg is left out.
                if (order.returnPrice != null && order.tasks.findTask(TaskType.RETURN) != null) {
                    add(
                        createPriceRow(
                            R.string.order_price_return,
                            order.returnPrice
                        )
                    )
                }
                // The commission row carries the partner share as a label: partnerPercent 15 gives
                // "15%", which is filled into the order_partner_percent string.
                add(
                    createPriceRow(
                        titleRes = R.string.order_commission,
                        price = order.commission,
                        infoLabel = stringProvider.getFormattedString(
                            R.string.order_partner_percent,
                            "${order.partnerPercent}%"
                        )
                    )
                )
            },
            orderInfo = listOf(
                OrderInfoItem(
                    title = stringProvider.getString(R.string.order_details_title),
                    subtitle = order.orderId.toString()
                ),
                OrderInfoItem(
                    title = stringProvider.getString(R.string.order_start_address_title),
                    subtitle = requireNotNull(startPoint?.address) { "Адрес не найден" }
                ),
                OrderInfoItem(
                    title = stringProvider.getString(R.string.order_end_address_title),
                    subtitle = requireNotNull(destinationPoint?.address) { "Адрес не найден" }
                ),
                OrderInfoItem(
                    title = stringProvider.getString(R.string.order_timeslot_title),
                    subtitle = requireNotNull(destinationPoint?.timeslot?.timeInterval()) { "Таймслот не найден" }
                ),

                OrderInfoItem(
                    title = stringProvider.getString(R.string.order_status_title),
                    subtitle = stringProvider.getString(order.status.stringRes)
                )
            )
        )
    }

    /**
     * Every price row goes through this method. The raw price string passes through formatPrice
     * and then into the ruble currency string, and infoLabel becomes the subtitle, which stays
     * null when the row has none.
     */
    private fun createPriceRow(
        @StringRes titleRes: Int,
        price: String,
        infoLabel: String? = null
    ): PriceItem {
        return PriceItem(
            title = stringProvider.getString(titleRes),
            subtitle = infoLabel,
            price = stringProvider.getFormattedString(
                R.string.currency_ruble,
                price.formatPrice()
            )
        )
    }

    private fun List<Task>.findTask(type: TaskType): Task? {
        return this.firstOrNull { it.type == type }
    }

}
