/*
 * Builds a Retrofit service for one of two API interfaces, chosen by the int given to the
 * constructor: 0 gives AccountApi, and any other value gives StatisticsApi. Each get() pulls a
 * Retrofit from the injected provider, asks TextureSurfaceProvider.createService for the service,
 * and passes the result through Preconditions.checkNotNullFromProvides before returning it.
 */
package account.factory;

import app.task.TextureSurfaceProvider;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.renlero.flex.account.data.AccountApi;
import ru.renlero.flex.statistics.data.StatisticsApi;

public final class ApiProvider implements Provider {
    /**
     * Branch selector for get(): only 0 picks AccountApi; every other value, negatives included,
     * lands in the StatisticsApi branch.
     */
    public final int type;
    /**
     * Queried again on every get(), so each call works with whatever Retrofit the provider returns
     * at that moment.
     */
    public final Provider<Retrofit> retrofitProvider;

    public ApiProvider(Provider<Retrofit> provider, int i) {
        this.type = i;
        this.retrofitProvider = provider;
    }

    @Override
    public final Object get() {
        switch (this.type) {
            case 0: {
                Retrofit retrofit = this.retrofitProvider.get();
                AccountApi api = (AccountApi) TextureSurfaceProvider.createService(retrofit, "retrofit", AccountApi.class,
                        "retrofit.create(AccountApi::class.java)");
                // Throws a NullPointerException if the service came back null, so callers never
                // receive null from get().
                Preconditions.checkNotNullFromProvides(api);
                return api;
            }
            default: {
                Retrofit retrofit2 = this.retrofitProvider.get();
                StatisticsApi api = (StatisticsApi) TextureSurfaceProvider.createService(retrofit2, "retrofit", StatisticsApi.class,
                        "retrofit.create(StatisticsApi::class.java)");
                Preconditions.checkNotNullFromProvides(api);
                return api;
            }
        }
    }
}
