/*
 * A raw order response in which every field is nullable. Its nested mapper converts this response
 * into the domain Order and checks the required fields by name.
 */
package ru.renlero.flex.statistics.data.model

import ru.renlero.flex.base.data.EssentialMapper
import ru.renlero.flex.statistics.domain.model.Order
import ru.renlero.flex.statistics.domain.model.OrderStatus

class OrderResponseRaw(
    val orderId: String?,
    val payout: String?,
    val priceForDelivery: String?,
    val priceForReturn: String?,
    val commission: String?,
    val partnerPercent: Int?,
    val status: String?,
    val tasks: List<TaskRaw>?
) {

    /**
     * The mapper delegates each raw task to the injected TaskRaw.MapperToTask.
     */
    class MapperToOrder(private val mapperToTask: TaskRaw.MapperToTask) :
        EssentialMapper<OrderResponseRaw, Order>() {

        /**
         * The !! operators throw on any null required field; priceForReturn stays nullable and may
         * be null. orderId is parsed with toLong, so "42" becomes 42L and a non-numeric string
         * throws. The status string is uppercased, and that result must exactly match an
         * OrderStatus constant name, otherwise valueOf throws.
         */
        override fun applyMap(raw: OrderResponseRaw): Order {
            return Order(
                orderId = raw.orderId!!.toLong(),
                payout = raw.payout!!,
                deliveryPrice = raw.priceForDelivery!!,
                returnPrice = raw.priceForReturn,
                commission = raw.commission!!,
                partnerPercent = raw.partnerPercent!!,
                status = OrderStatus.valueOf(raw.status!!.uppercase()),
                tasks = (raw.tasks ?: emptyList()).map {
                    mapperToTask.invoke(it)
                }
            )
        }

        /**
         * This lists the same required fields that applyMap dereferences with !!, plus tasks;
         * priceForReturn is left out because a null value is allowed.
         */
        override fun findMissedParams(raw: OrderResponseRaw) {
            nullCheck(
                raw::orderId,
                raw::payout,
                raw::priceForDelivery,
                raw::commission,
                raw::partnerPercent,
                raw::status,
                raw::tasks
            )

        }
    }


}
