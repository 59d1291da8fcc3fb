/*
 * Fetches statistics for one date by wrapping the date string in a StatisticRequest, sending it
 * through StatisticsApi and mapping the raw response to a Statistic.
 */
package app.statistics2

import app.statistics.source.StatisticsDataSource
import ru.renlero.flex.statistics.data.StatisticsApi
import ru.renlero.flex.statistics.data.model.StatisticResponseRaw
import ru.renlero.flex.statistics.data.model.request.StatisticRequest
import ru.renlero.flex.statistics.domain.model.Statistic

class StatisticRepositoryImpl(
    val statisticsApi: StatisticsApi,
    val mapperToStatistic: StatisticResponseRaw.MapperToStatistic
) : StatisticsDataSource {

    /**
     * The date string is forwarded exactly as given. Nothing here parses it or checks its format.
     */
    override suspend fun fetchStatistic(date: String): Statistic {
        val request = StatisticRequest(
            date = date
        )
        val response = statisticsApi.getStatisticByDate(request)
        return mapperToStatistic(response)
    }
}
