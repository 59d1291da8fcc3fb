package app.navigation;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import time.ClockService;

public final class NetworkClientProvider implements Provider {
    public final AppDependencies dependencies;

    public NetworkClientProvider(AppDependencies dependencies) {
        this.dependencies = dependencies;
    }

    /**
     * Returns the ClockService from session on every call with no caching; it passes through Preconditions.checkNotNullFromComponent
     * first.
     */
    @Override
    public final Object get() {
        ClockService session = dependencies.session();
        Preconditions.checkNotNullFromComponent(session);
        return session;
    }
}
