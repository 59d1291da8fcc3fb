package app.di2;

import android.content.Context;

import com.google.gson.internal.i_2;

public final class AppContextProvider implements app.inject.Provider<Context> {

    public final AppComponent component;

    public AppContextProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Context get() {
        Context context = this.component.appContext();
        i_2.e(context);
        return context;
    }
}
