/*
 * Turns a raw statistics response into a domain Statistic. Its date is parsed as RFC 3339 text,
 * and each raw payment goes through the injected payment mapper, called as a function, so one
 * response yields one Statistic holding a list of payments.
 */
package ru.renlero.flex.statistics.data.model

import app.di.factory2.Rfc3339Parser
import ru.renlero.flex.base.data.EssentialMapper
import ru.renlero.flex.statistics.domain.model.Statistic

class StatisticResponseRaw(
    val date: String?,
    val sum: String?,
    val count: Int?,
    val bonus: String?,
    val payments: List<StatisticPaymentRaw>?
) {

    class MapperToStatistic(
        private val mapperToPayments: StatisticPaymentRaw.MapperToPayment
    ) : EssentialMapper<StatisticResponseRaw, Statistic>() {

        override fun findMissedParams(raw: StatisticResponseRaw) {
            nullCheck(
                raw::date,
                raw::sum,
                raw::count,
                raw::bonus,
                raw::payments
            )
        }

        override fun applyMap(raw: StatisticResponseRaw): Statistic {
            // A null payments list becomes an empty list here instead of throwing, while the other
            // fields are forced with !! and throw NullPointerException when null.
            return Statistic(
                Rfc3339Parser.parse(raw.date!!),
                raw.sum!!,
                raw.count!!.toInt(),
                raw.bonus!!,
                (raw.payments ?: emptyList()).map { mapperToPayments(it) }
            )
        }
    }
}
