/*
 * Converts one raw payment record, whose fields all arrive as nullable strings, into a domain
 * StatisticPayment. The nested mapper first names the required fields for nullCheck and then
 * builds the result. Comment is the only field that may stay null.
 */
package ru.renlero.flex.statistics.data.model

import app.di.factory2.Rfc3339Parser
import ru.renlero.flex.base.data.EssentialMapper
import ru.renlero.flex.statistics.domain.model.PaymentType
import ru.renlero.flex.statistics.domain.model.StatisticPayment

class StatisticPaymentRaw(
    val orderId: String?,
    val type: String?,
    val doneTime: String?,
    val address: String?,
    val payout: String?,
    val comment: String?
) {

    class MapperToPayment : EssentialMapper<StatisticPaymentRaw, StatisticPayment>() {

        override fun findMissedParams(raw: StatisticPaymentRaw) {
            nullCheck(
                raw::orderId,
                raw::type,
                raw::doneTime,
                raw::address,
                raw::payout
            )
        }

        /**
         * Each required field is forced with !!, so a null here throws NullPointerException.
         * orderId must be plain integer text: for example "12a" makes toLong throw
         * NumberFormatException.
         */
        override fun applyMap(raw: StatisticPaymentRaw): StatisticPayment {
            return StatisticPayment(
                orderId = raw.orderId!!.toLong(),
                type = PaymentType.get(raw.type!!),
                doneTime = Rfc3339Parser.parse(raw.doneTime!!),
                address = raw.address!!,
                payout = raw.payout!!,
                comment = raw.comment
            )
        }

    }

}
