/*
 * Provider that asks AppComponent for its UnknownErrorSender on every get(), with no caching;
 * Dagger's component null check throws NullPointerException when the component returns null
 * instead of a sender.
 */
package app.di;

import dagger.internal.Preconditions;

public final class UnknownErrorSenderFactory implements javax.inject.Provider<reporting.UnknownErrorSender> {
    public final AppComponent component;

    public UnknownErrorSenderFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public reporting.UnknownErrorSender get() {
        reporting.UnknownErrorSender unknownErrorSender = component.getUnknownErrorSender();
        Preconditions.checkNotNullFromComponent(unknownErrorSender);
        return unknownErrorSender;
    }
}
