/*
 * Adapts AppComponent to a Provider of the Retrofit client: each get asks the component again, and
 * Dagger's check throws on null.
 */
package app.di2;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class RetrofitProvider implements javax.inject.Provider<Retrofit> {

    public final AppComponent component;

    public RetrofitProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Retrofit get() {
        Retrofit retrofit = this.component.retrofit();
        Preconditions.checkNotNullFromComponent(retrofit);
        return retrofit;
    }
}
