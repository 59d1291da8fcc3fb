/*
 * A Dagger factory that hands out a new StatisticsCache as the StatisticsRepository on each get();
 * InstanceHolder keeps one shared factory.
 */
package app.di.viewmodel;

import statistics.StatisticsCache;

public final class StatisticsCacheProvider implements dagger.internal.Factory<app.statistics3.StatisticsRepository> {

    @Override
    public final app.statistics3.StatisticsRepository get() {
        return new StatisticsCache();
    }

    public static final class InstanceHolder {

        public static final StatisticsCacheProvider instance = new StatisticsCacheProvider();
    }
}
