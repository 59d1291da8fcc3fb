/*
 * Adapts AppComponent to a Provider of the UnknownErrorSender: each get asks the component again,
 * and Dagger's check throws on null before the sender reaches its caller.
 */
package app.di2;

import dagger.internal.Preconditions;

import reporting.UnknownErrorSender;

public final class UnknownErrorSenderProvider implements javax.inject.Provider<UnknownErrorSender> {
    public final AppComponent component;

    public UnknownErrorSenderProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public UnknownErrorSender get() {
        UnknownErrorSender unknownErrorSender = this.component.getUnknownErrorSender();
        Preconditions.checkNotNullFromComponent(unknownErrorSender);
        return unknownErrorSender;
    }
}
