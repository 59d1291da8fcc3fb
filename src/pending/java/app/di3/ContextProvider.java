package app.di3;

import android.content.Context;

import com.google.gson.internal.i_2;

import provider.Provider;

public final class ContextProvider implements Provider {
    public final AppComponent appComponent;

    public ContextProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final Object get() {
        Context context = this.appComponent.appContext();
        i_2.e(context);
        return context;
    }
}
