/*
 * Serves one day's statistic as a cold flow that emits once. It checks the local store first and
 * calls the remote source only when the store has no entry, then saves the fetched result so later
 * requests for that date are served from the store. All of this runs on the IO dispatcher, and
 * clear empties only the store.
 */
package statistics2

import app.statistics.source.StatisticsDataSource
import app.statistics3.StatisticsRepository
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import ru.renlero.flex.statistics.domain.model.Statistic

class CachedStatisticsRepository(
    private val statisticsRepository: StatisticsDataSource,
    private val statisticStore: StatisticsRepository
) : StatisticsSource {
    override fun getStatistics(date: LocalDate): Flow<Statistic> {
        return flow {
            // A null from findByDate is treated as a cache miss and leads to the remote fetch.
            val statistic = statisticStore.findByDate(date) ?: fetchStatistic(date)
            emit(statistic)
        }.flowOn(Dispatchers.IO)
    }

    override fun clear() {
        statisticStore.clear()
    }

    private suspend fun fetchStatistic(date: LocalDate): Statistic {
        // The request key is midnight UTC of the given day, which formats as "yyyy-MM-dd" followed
        // by "T00:00:00Z".
        val formattedDate = date.atStartOfDay(ZoneId.of("UTC"))
            .format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZZZZZ"))
        val statistic = statisticsRepository.fetchStatistic(formattedDate)
        // The statistic is saved before it is returned. If the fetch throws, nothing is stored and
        // the flow fails.
        statisticStore.save(statistic)
        return statistic
    }
}
