/*
 * Statistic for one date: sum and bonus as strings, an integer count and the list of payments.
 */
package ru.renlero.flex.statistics.domain.model

import java.time.LocalDateTime

data class Statistic(
        val date: LocalDateTime,
        val sum: String,
        val count: Int,
        val bonus: String,
        val payments: List<StatisticPayment>
)
