package app.di.viewmodel;

import statistics.StatisticsCache;

public final class RouterProvider implements dagger.internal.Factory<app.statistics3.StatisticsRepository> {

    @Override
    public final app.statistics3.StatisticsRepository get() {
        return new StatisticsCache();
    }

    public static final class RouterHolder2 {

        public static final RouterProvider instance = new RouterProvider();
    }
}
