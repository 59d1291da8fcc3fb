/*
 * Pairs a code string with the order id it belongs to.
 */
package ru.renlero.flex.taskcomplete.data.model.request

data class VerifyCodeRequest(
    val code: String,
    val orderId: Long
)
