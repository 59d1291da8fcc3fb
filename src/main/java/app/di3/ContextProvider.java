/*
 * Hands out the Context from AppComponent.appContext() on every get call; nothing is cached, and a
 * null from the component raises NullPointerException.
 */
package app.di3;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContextProvider implements Provider<android.content.Context> {
    public final AppComponent appComponent;

    public ContextProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final android.content.Context get() {
        Context context = this.appComponent.appContext();
        Preconditions.checkNotNullFromComponent(context);
        return context;
    }
}
