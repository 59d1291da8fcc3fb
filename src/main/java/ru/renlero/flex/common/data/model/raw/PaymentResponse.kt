/*
 * Response wrapper holding one payment, which may be null.
 */
package ru.renlero.flex.common.data.model.raw

data class PaymentResponse(val payment: PaymentRaw?)
