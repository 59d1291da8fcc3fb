/*
 * Builds the FeedbackApi service from the Retrofit instance that RetrofitFactory reads from
 * AppComponent.
 */
package app.di;

import support.RetrofitChecks;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import ru.renlero.flex.feedback.data.FeedbackApi;

public final class FeedbackApiFactory implements Factory<FeedbackApi> {
    public final javax.inject.Provider<Retrofit> retrofitProvider;

    public FeedbackApiFactory(RetrofitFactory retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public FeedbackApi get() {
        // The two strings are labels passed to RetrofitChecks.create along with the Retrofit
        // instance and the interface class.
        FeedbackApi api = (FeedbackApi) RetrofitChecks.create(this.retrofitProvider.get(), "retrofit", FeedbackApi.class, "retrofit.create(FeedbackApi::class.java)");
        // Dagger's checkNotNullFromProvides throws NullPointerException if create returned null.
        Preconditions.checkNotNullFromProvides(api);
        return api;
    }
}
