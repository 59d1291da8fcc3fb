package app.releasenotes.di;

import com.google.gson.Gson;

import provider.Provider;

public final class GsonProvider implements Provider {

    public final AppComponent component;

    public GsonProvider(AppComponent appComponent) {
        super();
        this.component = appComponent;
    }

    @Override
    public final Object get() {
        Gson gson = this.component.gson();
        com.google.gson.internal.i_2.e(gson);
        return gson;
    }

}
