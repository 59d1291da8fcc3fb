/*
 * Supplies AddressRaw.MapperToAddress objects for dependency injection: get() pulls a
 * LatLngExtractor from the held provider and hands it to newInstance, which calls the mapper's
 * constructor.
 */
package ru.renlero.flex.tasks.data.model.raw;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renlero.flex.base.data.location.LatLngExtractor;

public final class AddressRaw_MapperToAddress_Factory implements Factory<AddressRaw.MapperToAddress> {
  private final Provider<LatLngExtractor> latLngExtractorProvider;

  public AddressRaw_MapperToAddress_Factory(Provider<LatLngExtractor> latLngExtractorProvider) {
    this.latLngExtractorProvider = latLngExtractorProvider;
  }

  @Override
  public AddressRaw.MapperToAddress get() {
    // The extractor is requested anew on each call, so whether several mappers share one extractor
    // is decided by how the provider is bound.
    return newInstance(latLngExtractorProvider.get());
  }

  public static AddressRaw_MapperToAddress_Factory create(
      Provider<LatLngExtractor> latLngExtractorProvider) {
    return new AddressRaw_MapperToAddress_Factory(latLngExtractorProvider);
  }

  public static AddressRaw.MapperToAddress newInstance(LatLngExtractor latLngExtractor) {
    return new AddressRaw.MapperToAddress(latLngExtractor);
  }
}
