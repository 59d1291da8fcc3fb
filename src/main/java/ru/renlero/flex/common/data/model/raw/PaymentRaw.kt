/*
 * Nullable payment fields from a response, with a nested mapper that checks them and builds a
 * PaymentDb.
 */
package ru.renlero.flex.common.data.model.raw

import ru.renlero.flex.base.data.EssentialMapper
import ru.renlero.flex.common.data.dbmodel.delivery.PaymentDb

data class PaymentRaw(val amount: Double?, val type: String?, val transactionId: String?) {

    class MapperToPayment : EssentialMapper<PaymentRaw, PaymentDb>() {
        override fun applyMap(raw: PaymentRaw) =
            PaymentDb(
                raw.amount!!,
                PaymentDb.Type.getByValue(raw.type!!),
                raw.transactionId
            )
        /**
         * Amount and type are required in every case, and transactionId only when the type
         * resolves to IBOX, so other types may map with a null id.
         */
        override fun findMissedParams(raw: PaymentRaw) {
            nullCheck(raw::amount, raw::type)
            if (PaymentDb.Type.getByValue(raw.type!!) == PaymentDb.Type.IBOX) {
                nullCheck(raw::transactionId)
            }
        }

    }

}
