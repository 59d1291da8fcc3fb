package app.releasenotes.di;

import android.content.Context;

import provider.Provider;

public final class AppContextProvider implements Provider {

    public final AppComponent component;

    public AppContextProvider(AppComponent appComponent) {
        super();
        this.component = appComponent;
    }

    @Override
    public final Object get() {
        Context context = this.component.appContext();
        dagger.internal.Preconditions.checkNotNullFromComponent(context);
        return context;
    }

}
