/*
 * Dagger factory choosing the statistics data source by a debug flag: StatisticFetcher with only
 * the mapper when debugMockFlag is on, else StatisticRepositoryImpl using the API and the mapper.
 * Each get() reads the flag afresh and builds a new instance.
 */
package app.di.viewmodel

import dagger.internal.Factory
import javax.inject.Provider
import ru.renlero.flex.base.data.sharedpreferences.DebugSharedPreferences
import ru.renlero.flex.statistics.data.StatisticsApi
import ru.renlero.flex.statistics.data.model.StatisticResponseRaw
import app.statistics2.StatisticFetcher
import app.statistics2.StatisticRepositoryImpl

class StatisticsRepositoryProvider(
    val debugSharedPreferencesProvider: Provider<DebugSharedPreferences>,
    val statisticsApiProvider: Provider<StatisticsApi>,
    val mapperToStatisticProvider: Provider<StatisticResponseRaw.MapperToStatistic>
): Factory<app.statistics.source.StatisticsDataSource> {

    override fun get(): app.statistics.source.StatisticsDataSource {
        val debugSharedPreferences = debugSharedPreferencesProvider.get()
        val statisticsApi = statisticsApiProvider.get()
        val mapperToStatistic = mapperToStatisticProvider.get()
        // Example: with the flag true the result never uses statisticsApi, although its provider
        // was still called above.
        return if (debugSharedPreferences.debugMockFlag.value) {
            StatisticFetcher(
                mapper = mapperToStatistic
            )
        } else {
            StatisticRepositoryImpl(
                statisticsApi = statisticsApi
                ,mapperToStatistic =  mapperToStatistic
            )
        }
    }
}
