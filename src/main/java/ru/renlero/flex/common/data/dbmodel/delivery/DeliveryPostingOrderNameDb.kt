/*
 * Pairs a delivery posting with the name of its order.
 */
package ru.renlero.flex.common.data.dbmodel.delivery

data class DeliveryPostingOrderNameDb(
    val nameOrder: String,
    val posting: DeliveryPostingDb
)
