/*
 * Builds a CurlLoggerInterceptor through the NetworkModule instance it was created with, feeding
 * it the TrackerLogger from the given provider. get() and the static provideCurlLogger run the
 * same null-checked module call. The only difference is that get() first fetches the logger from
 * its provider. No result is stored, so each get() makes a new module call.
 */
package ru.renlero.tracker.di;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renlero.tracker.network.TrackerLogger;
import ru.renlero.tracker.network.log.CurlLoggerInterceptor;

public final class NetworkModule_ProvideCurlLoggerFactory implements Factory<CurlLoggerInterceptor> {
    private final NetworkModule module;

    private final Provider<TrackerLogger> trackerLoggerProvider;

    public NetworkModule_ProvideCurlLoggerFactory(NetworkModule module,
                                                  Provider<TrackerLogger> trackerLoggerProvider) {
        this.module = module;
        this.trackerLoggerProvider = trackerLoggerProvider;
    }

    @Override
    public CurlLoggerInterceptor get() {
        // The TrackerLogger is fetched again on each get(). In the component that provider is
        // DoubleCheck-cached, so every interceptor built there shares one logger.
        return provideCurlLogger(module, trackerLoggerProvider.get());
    }

    public static NetworkModule_ProvideCurlLoggerFactory create(NetworkModule module,
                                                                Provider<TrackerLogger> trackerLoggerProvider) {
        return new NetworkModule_ProvideCurlLoggerFactory(module, trackerLoggerProvider);
    }

    /**
     * Static form that takes the module and logger directly. The interceptor is passed to Preconditions.checkNotNullFromProvides
     * before it is returned.
     */
    public static CurlLoggerInterceptor provideCurlLogger(NetworkModule instance,
                                                          TrackerLogger trackerLogger) {
        CurlLoggerInterceptor interceptor = instance.provideCurlLogger(trackerLogger);
        // Throws NullPointerException if the module returned null, so callers never receive a null
        // interceptor.
        Preconditions.checkNotNullFromProvides(interceptor);
        return interceptor;
    }
}
