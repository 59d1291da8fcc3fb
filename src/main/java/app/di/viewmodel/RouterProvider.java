package app.di.viewmodel;

import statistics.StatisticsCache;

public final class RouterProvider implements dagger.internal.Factory {

    @Override
    public final Object get() {
        return new StatisticsCache();
    }

    public static final class RouterHolder2 {

        public static final RouterProvider instance = new RouterProvider();
    }
}
