/*
 * Provides the ClockService returned by AppComponent.session() as a javax.inject Provider,
 * delegating on each get() and rejecting a null result with an exception.
 */
package app.di6;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import time.ClockService;

public final class LocalStorageProvider implements Provider<ClockService> {
    public final AppComponent appComponent;

    public LocalStorageProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public ClockService get() {
        ClockService result = this.appComponent.session();
        Preconditions.checkNotNullFromComponent(result);
        return result;
    }
}
