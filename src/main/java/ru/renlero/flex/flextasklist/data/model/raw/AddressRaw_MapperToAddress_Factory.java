/*
 * Supplies AddressRaw.MapperToAddress objects, built the same way as in the MapperToAddressDb
 * factory beside it. One LatLngExtractor from a stored provider goes through newInstance into the
 * mapper's constructor.
 */
package ru.renlero.flex.flextasklist.data.model.raw;

import dagger.internal.Factory;

import ru.renlero.flex.base.data.location.LatLngExtractor;

public final class AddressRaw_MapperToAddress_Factory implements Factory<AddressRaw.MapperToAddress> {

    // ----------------------------------------------------------------- Private properties

    private final javax.inject.Provider<LatLngExtractor> latLngExtractorProvider;

    // ----------------------------------------------------------------- Construct methods

    public AddressRaw_MapperToAddress_Factory(javax.inject.Provider<LatLngExtractor> latLngExtractorProvider) {
        this.latLngExtractorProvider = latLngExtractorProvider;
    }

    // ----------------------------------------------------------------- Implement methods

    @Override
    public AddressRaw.MapperToAddress get() {
        // Calls the provider once per get() and returns a new mapper each time; if the provider
        // throws, no mapper is returned.
        return newInstance(latLngExtractorProvider.get());
    }

    // ----------------------------------------------------------------- Static methods

    public static AddressRaw_MapperToAddress_Factory create(javax.inject.Provider<LatLngExtractor> latLngExtractorProvider) {
        // Only wraps the given provider; nothing is resolved until get() is called.
        return new AddressRaw_MapperToAddress_Factory(latLngExtractorProvider);
    }

    public static AddressRaw.MapperToAddress newInstance(LatLngExtractor latLngExtractor) {
        return new AddressRaw.MapperToAddress(latLngExtractor);
    }

}
