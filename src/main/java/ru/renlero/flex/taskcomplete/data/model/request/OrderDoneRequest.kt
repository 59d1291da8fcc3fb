/*
 * Groups postings with an optional payment, client contact, card transaction and location, all
 * stamped with a required timestamp string.
 */
package ru.renlero.flex.taskcomplete.data.model.request

import ru.renlero.flex.common.data.model.request.CardTransactionRequest
import ru.renlero.flex.common.data.model.request.LatLng

/**
 * Only coordinates has a default, so the other nullable fields must be passed explicitly.
 */
data class OrderDoneRequest(
    val postings: List<Posting>,
    val payment: PaymentRequest?,
    val client: Client?,
    val transaction: CardTransactionRequest?,
    val timestamp: String,
    val coordinates: LatLng? = null
)
