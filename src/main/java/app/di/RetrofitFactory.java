/*
 * Provider that asks AppComponent for Retrofit on every get(); Dagger's component null check
 * throws NullPointerException if the component returns null.
 */
package app.di;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class RetrofitFactory implements javax.inject.Provider<Retrofit> {
    public final AppComponent component;

    public RetrofitFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public Retrofit get() {
        Retrofit retrofit = component.retrofit();
        Preconditions.checkNotNullFromComponent(retrofit);
        return retrofit;
    }
}
