package app.di3;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContextProvider implements Provider {
    public final AppComponent appComponent;

    public ContextProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final Object get() {
        Context context = this.appComponent.appContext();
        Preconditions.checkNotNullFromComponent(context);
        return context;
    }
}
