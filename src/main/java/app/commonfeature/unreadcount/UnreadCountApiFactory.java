/*
 * Supplies an UnreadCountApi on each get call. It takes a Retrofit from the provider, creates the
 * interface through RetrofitChecks.create and rejects a null result.
 */
package app.commonfeature.unreadcount;

import support.RetrofitChecks;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.renlero.flex.commonfeature.data.UnreadCountApi;

public final class UnreadCountApiFactory implements Provider {

    public final javax.inject.Provider<Retrofit> retrofitProvider;

    public UnreadCountApiFactory(javax.inject.Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Object get() {
        UnreadCountApi api = (UnreadCountApi) RetrofitChecks.create(this.retrofitProvider.get(), "retrofit", UnreadCountApi.class, "retrofit.create(UnreadCountApi::class.java)");
        // checkNotNullFromProvides throws if create returned null, so callers of get never receive
        // null.
        Preconditions.checkNotNullFromProvides(api);
        return api;
    }
}
