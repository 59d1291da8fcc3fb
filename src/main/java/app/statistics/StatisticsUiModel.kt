/*
 * Holds lists of dates, statistics and payments, each empty by default; the overridden toString
 * labels its output UiModel rather than the class name.
 */
package app.statistics

import ru.renlero.flex.statistics.domain.model.DateItem
import summary.PaymentItem
import summary.StatisticItem

data class StatisticsUiModel(
    val dates: List<DateItem> = listOf(),
    val statistic: List<StatisticItem> = listOf(),
    val payments: List<PaymentItem> = listOf()
) {
    override fun toString(): String {
        return "UiModel(dates=$dates, statistic=$statistic, payments=$payments)"
    }
}
