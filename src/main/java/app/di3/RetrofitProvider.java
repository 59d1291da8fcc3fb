/*
 * Exposes the component's Retrofit to injection; get calls AppComponent.retrofit() again each time
 * and throws NullPointerException instead of returning null.
 */
package app.di3;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitProvider implements Provider<retrofit2.Retrofit> {
    public final AppComponent appComponent;

    public RetrofitProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final retrofit2.Retrofit get() {
        Retrofit retrofit = this.appComponent.retrofit();
        Preconditions.checkNotNullFromComponent(retrofit);
        return retrofit;
    }
}
