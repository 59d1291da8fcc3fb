package app.navigation;

import com.google.gson.internal.i_2;

import inject.Provider;

import time.ClockService;

public final class NetworkClientProvider implements Provider {
    public final AppDependencies dependencies;

    public NetworkClientProvider(AppDependencies dependencies) {
        this.dependencies = dependencies;
    }

    /**
     * Returns the ClockService from session on every call with no caching; it passes through i_2.e
     * first.
     */
    @Override
    public final Object get() {
        ClockService session = dependencies.session();
        i_2.e(session);
        return session;
    }
}
