/*
 * Carries only the order id for a code request.
 */
package ru.renlero.flex.taskcomplete.data.model.request

data class SendCodeRequest(
    val orderId: Long
)
