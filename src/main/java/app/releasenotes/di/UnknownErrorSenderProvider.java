/*
 * Adapts AppComponent.getUnknownErrorSender() to a raw Provider, so get() returns Object and
 * callers must cast it to UnknownErrorSender. Each call asks the component again, and Dagger's
 * check throws on null.
 */
package app.releasenotes.di;

import reporting.UnknownErrorSender;

import javax.inject.Provider;

public final class UnknownErrorSenderProvider implements Provider {

    public final AppComponent component;

    public UnknownErrorSenderProvider(AppComponent appComponent) {
        super();
        this.component = appComponent;
    }

    @Override
    public final Object get() {
        UnknownErrorSender unknownErrorSender = this.component.getUnknownErrorSender();
        dagger.internal.Preconditions.checkNotNullFromComponent(unknownErrorSender);
        return unknownErrorSender;
    }

}
