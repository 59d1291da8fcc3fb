/*
 * Immutable pair of a courier name and a client address.
 */
package ru.renlero.flex.common.domain.model.delivery

data class DeliveryToDoorImageInfo(
    val courierName: String,
    val clientAddress: String
)
