/*
 * A Dagger factory serving two bindings through one raw provider, chosen by kind.
 */
package app.tracking.di;

import retrofit2.Retrofit;

import ru.renlero.flex.tracking.location.data.TrackingApi;

public final class TrackingApiProvider implements dagger.internal.Factory {

    public final int kind;
    public final javax.inject.Provider retrofitProvider;

    public TrackingApiProvider(javax.inject.Provider retrofitProvider, int kind) {
        this.kind = kind;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        javax.inject.Provider provider = this.retrofitProvider;
        // Kind 0 reads the provider's value as a PvzTareBoxStateMapper and wraps it in a
        // PvzTareBoxMapper; any other kind reads it as Retrofit and builds a TrackingApi. The
        // provider's value must match the kind, or the cast throws ClassCastException.
        switch (kind) {
            case 0: {
                PvzTareBoxStateMapper localDataSource = (PvzTareBoxStateMapper)provider.get();
                return new PvzTareBoxMapper(localDataSource);
            }
            default: {
                Retrofit retrofit = (Retrofit)provider.get();
                TrackingApi api = retrofit.create(TrackingApi.class);
                // Throws NullPointerException if create returned null, so no consumer receives a
                // null api.
                dagger.internal.Preconditions.checkNotNullFromProvides(api);
                return api;
            }
        }
    }
}
