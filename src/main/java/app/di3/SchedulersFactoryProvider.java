/*
 * Passes each get to AppComponent.schedulersFactory() and throws NullPointerException on a null
 * result.
 */
package app.di3;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.scheduling.SchedulersComponent;

/**
 * Raw Provider: the SchedulersComponent comes back typed as Object, so callers must cast it.
 */
public final class SchedulersFactoryProvider implements Provider {
    public final AppComponent appComponent;

    public SchedulersFactoryProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final Object get() {
        SchedulersComponent schedulersFactory = this.appComponent.schedulersFactory();
        Preconditions.checkNotNullFromComponent(schedulersFactory);
        return schedulersFactory;
    }
}
