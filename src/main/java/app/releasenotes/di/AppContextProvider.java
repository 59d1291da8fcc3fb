/*
 * Adapts AppComponent.appContext() to a javax.inject Provider<Context>, asking the component again
 * on every get() call.
 */
package app.releasenotes.di;

import android.content.Context;

import javax.inject.Provider;

public final class AppContextProvider implements Provider<Context> {

    public final AppComponent component;

    public AppContextProvider(AppComponent appComponent) {
        super();
        this.component = appComponent;
    }

    @Override
    public final Context get() {
        Context context = this.component.appContext();
        // Dagger's check throws if the component returned null, so get() never yields null.
        dagger.internal.Preconditions.checkNotNullFromComponent(context);
        return context;
    }

}
