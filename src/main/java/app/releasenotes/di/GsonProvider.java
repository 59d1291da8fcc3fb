/*
 * Adapts AppComponent.gson() to a javax.inject Provider<Gson>; each get() asks the component
 * afresh, and Dagger's check throws rather than returning null.
 */
package app.releasenotes.di;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class GsonProvider implements Provider<Gson> {

    public final AppComponent component;

    public GsonProvider(AppComponent appComponent) {
        super();
        this.component = appComponent;
    }

    @Override
    public final Gson get() {
        Gson gson = this.component.gson();
        dagger.internal.Preconditions.checkNotNullFromComponent(gson);
        return gson;
    }

}
