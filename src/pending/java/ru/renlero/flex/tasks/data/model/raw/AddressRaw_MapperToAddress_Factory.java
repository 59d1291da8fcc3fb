package ru.renlero.flex.tasks.data.model.raw;

import hd.c_2;

import me.a_2;

import ru.renlero.flex.base.data.location.LatLngExtractor;

/**
 * Builds AddressRaw.MapperToAddress. The LatLngExtractor is read from the provider on every get()
 * call, not at construction, and no mapper is cached here.
 */
public final class AddressRaw_MapperToAddress_Factory implements c_2<AddressRaw.MapperToAddress> {
  private final a_2<LatLngExtractor> latLngExtractorProvider;

  public AddressRaw_MapperToAddress_Factory(a_2<LatLngExtractor> latLngExtractorProvider) {
    this.latLngExtractorProvider = latLngExtractorProvider;
  }

  @Override
  public AddressRaw.MapperToAddress get() {
    return newInstance(latLngExtractorProvider.get());
  }

  public static AddressRaw_MapperToAddress_Factory create(
      a_2<LatLngExtractor> latLngExtractorProvider) {
    return new AddressRaw_MapperToAddress_Factory(latLngExtractorProvider);
  }

  public static AddressRaw.MapperToAddress newInstance(LatLngExtractor latLngExtractor) {
    return new AddressRaw.MapperToAddress(latLngExtractor);
  }
}
