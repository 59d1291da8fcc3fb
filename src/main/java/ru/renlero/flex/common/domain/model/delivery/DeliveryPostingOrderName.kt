/*
 * Pairs a delivery posting with an order name that may be null.
 */
package ru.renlero.flex.common.domain.model.delivery

data class DeliveryPostingOrderName(
    val nameOrder: String?,
    val posting: DeliveryPosting
)
