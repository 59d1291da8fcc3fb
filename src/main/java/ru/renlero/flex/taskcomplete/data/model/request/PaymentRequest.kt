/*
 * Pairs a payment amount, held as a Double, with a type string.
 */
package ru.renlero.flex.taskcomplete.data.model.request

data class PaymentRequest(
    val amount: Double,
    val type: String
)
