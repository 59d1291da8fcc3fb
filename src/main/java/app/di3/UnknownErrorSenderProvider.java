/*
 * Supplies UnknownErrorSender from AppComponent.getUnknownErrorSender(), calling it again on every
 * get and throwing NullPointerException if it returns null.
 */
package app.di3;

import dagger.internal.Preconditions;

import reporting.UnknownErrorSender;

import javax.inject.Provider;

/**
 * Raw Provider, so the sender is returned as Object and needs a cast.
 */
public final class UnknownErrorSenderProvider implements Provider {
    public final AppComponent appComponent;

    public UnknownErrorSenderProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final Object get() {
        UnknownErrorSender unknownErrorSender = this.appComponent.getUnknownErrorSender();
        Preconditions.checkNotNullFromComponent(unknownErrorSender);
        return unknownErrorSender;
    }
}
