/*
 * Tells DiffUtil how to compare two lists of delivery orders. Identity is the order key plus its
 * done flag. Content is full equality of the order objects. The constructor lists are kept as
 * typed private fields so both callbacks can index them by position.
 */
package ru.renlero.flex.tasks.presentation.clientdelivery.selectorder

import ru.renlero.flex.base.presentation.base.ListDiffCallback
import ru.renlero.flex.common.domain.model.delivery.DeliveryOrder

class OrderDiffCallback(
        oldOrders: ArrayList<DeliveryOrder>,
        newOrders: List<DeliveryOrder>
) : ListDiffCallback<DeliveryOrder>(oldOrders, newOrders) {

    private val oldOrders: List<DeliveryOrder> = oldOrders
    private val newOrders: List<DeliveryOrder> = newOrders

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldOrder = oldOrders[oldItemPosition]
        val newOrder = newOrders[newItemPosition]
        // Because isDone is part of identity, an order that turns done is reported as one removal
        // and one insertion rather than a change.
        return oldOrder.idAndTaskId == newOrder.idAndTaskId && oldOrder.isDone == newOrder.isDone
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Contents equal only when the whole order is equal, so changed fields cause a rebind.
        return oldOrders[oldItemPosition] == newOrders[newItemPosition]
    }

}
