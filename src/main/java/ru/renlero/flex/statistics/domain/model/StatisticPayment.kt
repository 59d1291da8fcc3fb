/*
 * One statistic payment: order id, payout, completion time, type, address and an optional comment.
 */
package ru.renlero.flex.statistics.domain.model

import java.time.LocalDateTime

data class StatisticPayment(
        val orderId: Long,
        val payout: String,
        val doneTime: LocalDateTime,
        val type: PaymentType,
        val address: String,
        val comment: String?
)
