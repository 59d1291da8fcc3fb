package ru.renlero.tracker.di;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import okhttp3.logging.HttpLoggingInterceptor;

import javax.inject.Provider;

import ru.renlero.tracker.network.TrackerLogger;

/**
 * Adapts a TrackerLogger into a HttpLoggingInterceptor. Each get() fetches the TrackerLogger again and calls the
 * module anew, so reuse comes from the component's wrapper.
 */
public final class NetworkModule_ProvideLoggerFactory implements Factory<HttpLoggingInterceptor> {
    private final NetworkModule module;

    private final Provider<TrackerLogger> trackerLoggerProvider;

    public NetworkModule_ProvideLoggerFactory(NetworkModule module,
                                              Provider<TrackerLogger> trackerLoggerProvider) {
        this.module = module;
        this.trackerLoggerProvider = trackerLoggerProvider;
    }

    @Override
    public HttpLoggingInterceptor get() {
        return provideLogger(module, trackerLoggerProvider.get());
    }

    public static NetworkModule_ProvideLoggerFactory create(NetworkModule module,
                                                            Provider<TrackerLogger> trackerLoggerProvider) {
        return new NetworkModule_ProvideLoggerFactory(module, trackerLoggerProvider);
    }

    /**
     * Static form that takes the module and logger directly. The result is passed to Preconditions.checkNotNullFromProvides before
     * it is returned.
     */
    public static HttpLoggingInterceptor provideLogger(NetworkModule instance, TrackerLogger trackerLogger) {
        HttpLoggingInterceptor logger = instance.provideLogger(trackerLogger);
        Preconditions.checkNotNullFromProvides(logger);
        return logger;
    }
}
