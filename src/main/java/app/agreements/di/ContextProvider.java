/*
 * Adapts the component to a Provider of Context by calling appContext() on every get() and
 * throwing if the component returns null.
 */
package app.agreements.di;

import android.content.Context;

import javax.inject.Provider;

public final class ContextProvider implements Provider<Context> {

    public final AppComponent component;

    public ContextProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Context get() {
        Context context = this.component.appContext();
        dagger.internal.Preconditions.checkNotNullFromComponent(context);
        return context;
    }
}
