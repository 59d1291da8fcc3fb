/*
 * Exposes the component's Retrofit client as an untyped Provider, fetching it again on each get()
 * and throwing if the component returns null.
 */
package app.agreements.di;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitProvider implements Provider {

    public final AppComponent component;

    public RetrofitProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        Retrofit object = this.component.retrofit();
        dagger.internal.Preconditions.checkNotNullFromComponent(object);
        return object;
    }
}
