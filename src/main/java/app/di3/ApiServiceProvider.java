/*
 * Supplies a ClockService to injection by calling AppComponent.session() on every get, with
 * nothing cached, and rejects a null result.
 */
package app.di3;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import time.ClockService;

public final class ApiServiceProvider implements Provider<time.ClockService> {
    public final AppComponent appComponent;

    public ApiServiceProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final time.ClockService get() {
        ClockService session = this.appComponent.session();
        // Throws NullPointerException if the component returns null despite its @NotNull contract.
        Preconditions.checkNotNullFromComponent(session);
        return session;
    }
}
