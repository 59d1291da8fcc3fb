/*
 * Dagger factory that turns the Retrofit instance from its provider into a SelfEmployedApi through
 * TextureSurfaceProvider.createService, which receives the Retrofit, the SelfEmployedApi class and
 * two descriptive strings.
 */
package app.selfemployed2;

import retrofit2.Retrofit;

import ru.renlero.flex.selfemployed.injection.DaggerSelfEmployedComponent;

import ru.renlero.flex.selfemployed.data.SelfEmployedApi;

import app.task.TextureSurfaceProvider;

public final class SelfEmployedApiProvider implements dagger.internal.Factory {

    public final javax.inject.Provider<Retrofit> retrofitProvider;

    public SelfEmployedApiProvider(DaggerSelfEmployedComponent.RetrofitProvider retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Object get() {
        Retrofit retrofit = retrofitProvider.get();

        SelfEmployedApi application = (SelfEmployedApi) TextureSurfaceProvider
                .createService(retrofit, "retrofit", SelfEmployedApi.class, "retrofit.create(SelfEmployedApi::class.java)");

        // Throws NullPointerException if the created API is null, so callers never receive null.
        dagger.internal.Preconditions.checkNotNullFromProvides(application);
        return application;
    }
}
