/*
 * Adapts AppComponent to a Provider of the application Context: each get asks the component again,
 * and Dagger's check throws if it returned null.
 */
package app.di2;

import android.content.Context;

import dagger.internal.Preconditions;

public final class AppContextProvider implements javax.inject.Provider<Context> {

    public final AppComponent component;

    public AppContextProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Context get() {
        Context context = this.component.appContext();
        Preconditions.checkNotNullFromComponent(context);
        return context;
    }
}
