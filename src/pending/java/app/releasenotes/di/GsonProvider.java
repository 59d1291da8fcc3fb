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
        dagger.internal.Preconditions.checkNotNullFromComponent(gson);
        return gson;
    }

}
