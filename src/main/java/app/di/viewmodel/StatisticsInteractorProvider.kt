package app.di.viewmodel

import dagger.internal.Factory
import javax.inject.Provider
import statistics2.CachedStatisticsRepository
import app.statistics.source.StatisticsDataSource
import app.statistics3.StatisticsRepository as StatisticStore

class StatisticsInteractorProvider(
    val statisticsRepositoryProvider: Provider<StatisticsDataSource>
) : Factory<CachedStatisticsRepository> {

    /**
     * The store always comes from StatisticsCacheProvider's shared instance, not from a constructor
     * argument, so callers cannot supply their own.
     */
    val statisticStoreProvider: Provider<StatisticStore> = StatisticsCacheProvider.InstanceHolder.instance

    override fun get(): CachedStatisticsRepository = CachedStatisticsRepository(
        statisticsRepositoryProvider.get()
        ,statisticStoreProvider.get()

    )
}
