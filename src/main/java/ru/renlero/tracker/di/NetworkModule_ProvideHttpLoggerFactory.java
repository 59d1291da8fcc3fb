/*
 * Obtains the TrackerLogger from the NetworkModule instance passed at construction. Each get()
 * calls the module method again, and the component caches the result with DoubleCheck so that one
 * logger is shared.
 */
package ru.renlero.tracker.di;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import ru.renlero.tracker.network.TrackerLogger;

public final class NetworkModule_ProvideHttpLoggerFactory implements Factory<TrackerLogger> {
    private final NetworkModule module;

    public NetworkModule_ProvideHttpLoggerFactory(NetworkModule module) {
        this.module = module;
    }

    @Override
    public TrackerLogger get() {
        // No state besides the module, so this result depends only on what the module returns.
        return provideHttpLogger(module);
    }

    public static NetworkModule_ProvideHttpLoggerFactory create(NetworkModule module) {
        return new NetworkModule_ProvideHttpLoggerFactory(module);
    }

    /**
     * The logger is passed to Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static TrackerLogger provideHttpLogger(NetworkModule instance) {
        TrackerLogger logger = instance.provideHttpLogger();
        Preconditions.checkNotNullFromProvides(logger);
        return logger;
    }
}
