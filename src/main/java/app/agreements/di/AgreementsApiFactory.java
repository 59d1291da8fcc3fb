/*
 * Builds one of two objects from a single provider, chosen by the index fixed at construction:
 * index 0 creates an AgreementsApi service from the provided Retrofit, and any other index builds
 * a DeliveryItemMapper from provided ResourceStrings.
 */
package app.agreements.di;

import support.RetrofitChecks;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.factory.ResourceStrings;
import app.presentation.delivery.DeliveryItemMapper;

import retrofit2.Retrofit;

import ru.renlero.flex.agreements.data.AgreementsApi;

public final class AgreementsApiFactory implements Factory {

    public final int index;
    public final Provider provider;

    public AgreementsApiFactory(Provider provider, int index) {
        this.index = index;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        Object object;
        // The provider must match the index, because case 0 casts its value to Retrofit and every
        // other index casts it to ResourceStrings, so a mismatch fails with ClassCastException.
        switch (this.index) {
            case 0: {
                AgreementsApi service = (AgreementsApi) RetrofitChecks.create((Retrofit)this.provider.get(), "retrofit", AgreementsApi.class, "retrofit.create(AgreementsApi::class.java)");
                dagger.internal.Preconditions.checkNotNullFromProvides(service);
                object = service;
                break;
            }
            default: {
                ResourceStrings strings = (ResourceStrings)this.provider.get();
                object = new DeliveryItemMapper(strings);
            }
        }
        return object;
    }
}
