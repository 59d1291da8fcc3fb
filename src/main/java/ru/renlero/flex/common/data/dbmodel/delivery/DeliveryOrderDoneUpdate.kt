/*
 * Carries an order's done-state change, matched by idAndTaskId: new state, optional payment, and
 * maps of posting and item states.
 */
package ru.renlero.flex.common.data.dbmodel.delivery

import ru.renlero.flex.common.data.dbmodel.ItemStateDb
import ru.renlero.flex.common.data.dbmodel.OrderStateDb

data class DeliveryOrderDoneUpdate(

        val idAndTaskId: String,

        val state: OrderStateDb,

        val payment: PaymentDb?,

        val postings: Map<Long, DeliveryPostingStateDb>,

        val items: Map<String, ItemStateDb>

)
