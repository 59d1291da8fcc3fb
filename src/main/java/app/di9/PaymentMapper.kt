/*
 * Converts a stored payment record into the domain Payment, copying the amount and transaction id
 * as they are and translating the storage payment type into the domain one.
 */
package app.di9

import app.mapping2.PaymentTypeMapper
import ru.renlero.flex.common.data.dbmodel.delivery.PaymentDb
import ru.renlero.flex.common.domain.model.Payment

class PaymentMapper(
    private val paymentTypeMapper: PaymentTypeMapper,
) {

    fun toPayment(payment: PaymentDb): Payment =
        Payment(
            amount = payment.amount,
            type = when (payment.type) {
                // The when has no else branch, so a new storage type stops compilation until it is
                // mapped here.
                PaymentDb.Type.CASH -> Payment.Type.CASH
                // IBOX is the one type that changes name, becoming the domain CARD type.
                PaymentDb.Type.IBOX -> Payment.Type.CARD
                PaymentDb.Type.SAVEDCARD -> Payment.Type.SAVED_CARD
                PaymentDb.Type.ACDCARD -> Payment.Type.ACD_CARD
            },
            transactionId = payment.transactionId
        )
}
