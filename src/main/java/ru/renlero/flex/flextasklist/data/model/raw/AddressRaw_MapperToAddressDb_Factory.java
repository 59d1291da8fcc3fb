/*
 * Supplies AddressRaw.MapperToAddressDb objects for Dagger, with a LatLngExtractor as their only
 * dependency. get() takes an extractor from the stored provider and hands it to newInstance, which
 * calls the mapper's constructor.
 */
package ru.renlero.flex.flextasklist.data.model.raw;

import dagger.internal.Factory;

import ru.renlero.flex.base.data.location.LatLngExtractor;

public final class AddressRaw_MapperToAddressDb_Factory implements Factory<AddressRaw.MapperToAddressDb> {

    // ----------------------------------------------------------------- Private properties

    private final javax.inject.Provider<LatLngExtractor> latLngExtractorProvider;

    // ----------------------------------------------------------------- Construct methods

    public AddressRaw_MapperToAddressDb_Factory(javax.inject.Provider<LatLngExtractor> latLngExtractorProvider) {
        this.latLngExtractorProvider = latLngExtractorProvider;
    }

    // ----------------------------------------------------------------- Implement methods

    @Override
    public AddressRaw.MapperToAddressDb get() {
        // The provider is asked on every call, and a new mapper is built each time.
        return newInstance(latLngExtractorProvider.get());
    }

    // ----------------------------------------------------------------- Static methods

    public static AddressRaw_MapperToAddressDb_Factory create(javax.inject.Provider<LatLngExtractor> latLngExtractorProvider) {
        return new AddressRaw_MapperToAddressDb_Factory(latLngExtractorProvider);
    }

    /**
     * Builds a mapper straight from an extractor, for callers that already hold one and need no
     * provider.
     */
    public static AddressRaw.MapperToAddressDb newInstance(LatLngExtractor latLngExtractor) {
        return new AddressRaw.MapperToAddressDb(latLngExtractor);
    }

}
