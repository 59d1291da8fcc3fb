/*
 * Four kinds of statistics request: a chosen LocalDate, a chosen epoch-millisecond timestamp, and
 * the argument-less Refresh and Reset singletons.
 */
package app.statistics

import java.time.LocalDate

sealed class StatisticsRequest {
    class DateSelected(val date: LocalDate) : StatisticsRequest()
    class TimestampSelected(val epochMillis: Long) : StatisticsRequest()
    object Refresh : StatisticsRequest()
    object Reset : StatisticsRequest()
}
