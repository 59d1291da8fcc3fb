/*
 * Produces a Statistic without any network call. fetchStatistic suspends for two seconds, builds a
 * fixed raw response for the requested date and hands it to the injected mapper.
 */
package app.statistics2

import kotlinx.coroutines.delay
import app.rx2.formatRfc3339Local
import app.statistics.source.StatisticsDataSource
import ru.renlero.flex.statistics.data.model.StatisticPaymentRaw
import ru.renlero.flex.statistics.data.model.StatisticResponseRaw
import ru.renlero.flex.statistics.domain.model.PaymentType
import ru.renlero.flex.statistics.domain.model.Statistic
import java.time.LocalDate

class StatisticFetcher(
    private val mapper: StatisticResponseRaw.MapperToStatistic
) : StatisticsDataSource {

    override suspend fun fetchStatistic(date: String): Statistic {
        // Suspends the coroutine without blocking the thread, so callers see a two-second latency.
        delay(2000L)
        // Sum, count and bonus are constant. Payment indices 0..5 give orderIds 1230..1235, with
        // DROP on even and RETURN on odd indices; for example, index 3 gives 1233, RETURN, payout
        // 1458.00.
        val raw = StatisticResponseRaw(
            date = date,
            sum = "10 240.00",
            count = 10,
            bonus = "1000.00",
            // за вчерашний день выплат нет
            payments = if (date == LocalDate.now().minusDays(/* daysToSubtract = */ 1).atStartOfDay()
                    .formatRfc3339Local()) {
                // Chosen only when date is exactly yesterday's start of day as formatted by
                // formatRfc3339Local; any other string gets the six payments.
                emptyList()
            } else {
                (0..5).map { paymentIndex ->
                    StatisticPaymentRaw(
                        orderId = (1230 + paymentIndex).toString(),
                        type = if (paymentIndex % 2 == 0) PaymentType.DROP.name else PaymentType.RETURN.name,
                        doneTime = date,
                        address = "Москва, ${paymentIndex}-я Новоостанкинская что-то очень длинное",
                        payout = "${1455 + paymentIndex}.00",
                        comment = null,
                    )
                }
            }
        )
        return mapper.invoke(raw)
    }
}
