/*
 * Holds optional client contact, card transaction and coordinates with a required timestamp, but
 * carries no postings or payment.
 */
package ru.renlero.flex.taskcomplete.data.model.request

import ru.renlero.flex.common.data.model.request.CardTransactionRequest
import ru.renlero.flex.common.data.model.request.LatLng

data class OrderUndoneRequest(
    val client: Client?,
    val transaction: CardTransactionRequest?,
    val timestamp: String,
    val coordinates: LatLng? = null
)
