/*
 * Builds a ShiftApi from the injected Retrofit. Each get pulls Retrofit from retrofitProvider,
 * passes it with ShiftApi.class to TextureSurfaceProvider.createService, and casts the result.
 */
package app.di3;

import app.task.TextureSurfaceProvider;

import dagger.internal.Preconditions;

import dagger.internal.Factory;
import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.renlero.flex.selrera.data.ShiftApi;

public final class ShiftApiProvider implements Factory<ShiftApi> {
    public final Provider<Retrofit> retrofitProvider;

    public ShiftApiProvider(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public final ShiftApi get() {
        ShiftApi shiftApi = (ShiftApi) TextureSurfaceProvider.createService(this.retrofitProvider.get(), "retrofit", ShiftApi.class, "retrofit.create(ShiftApi::class.java)");
        // Throws NullPointerException when createService yields null, so get never returns null.
        Preconditions.checkNotNullFromProvides(shiftApi);
        return shiftApi;
    }
}
