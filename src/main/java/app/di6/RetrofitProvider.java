/*
 * Exposes the component's Retrofit instance through a javax.inject Provider; get() delegates every
 * time and throws on a null result.
 */
package app.di6;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitProvider implements Provider<Retrofit> {
    public final AppComponent appComponent;

    public RetrofitProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public Retrofit get() {
        Retrofit result = this.appComponent.retrofit();
        Preconditions.checkNotNullFromComponent(result);
        return result;
    }
}
