/*
 * Exposes the component's UnknownErrorSender as an untyped Provider, asking the component again on
 * each get() and throwing if it returns null.
 */
package app.agreements.di;

import javax.inject.Provider;

import reporting.UnknownErrorSender;

public final class UnknownErrorSenderProvider implements Provider {

    public final AppComponent component;

    public UnknownErrorSenderProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        UnknownErrorSender object = this.component.getUnknownErrorSender();
        dagger.internal.Preconditions.checkNotNullFromComponent(object);
        return object;
    }
}
