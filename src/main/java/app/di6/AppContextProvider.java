/*
 * Supplies the Context from AppComponent.appContext() through a javax.inject Provider, delegating
 * on each get() and throwing if the component returns null.
 */
package app.di6;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppContextProvider implements Provider<Context> {
    public final AppComponent appComponent;

    public AppContextProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public Context get() {
        Context result = this.appComponent.appContext();
        Preconditions.checkNotNullFromComponent(result);
        return result;
    }
}
