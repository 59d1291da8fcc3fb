/*
 * Supplies LatLngExtractor objects for Dagger. Each one is built around a Geocoder taken from a
 * stored provider at the moment get() runs, so a new extractor is created per call.
 */
package ru.renlero.flex.base.data.location;

import android.location.Geocoder;

import dagger.internal.Factory;

public final class LatLngExtractor_Factory implements Factory<LatLngExtractor> {
  private final javax.inject.Provider<Geocoder> geocoderProvider;

  public LatLngExtractor_Factory(javax.inject.Provider<Geocoder> geocoderProvider) {
    this.geocoderProvider = geocoderProvider;
  }

  @Override
  public LatLngExtractor get() {
    return newInstance(geocoderProvider.get());
  }

  public static LatLngExtractor_Factory create(javax.inject.Provider<Geocoder> geocoderProvider) {
    return new LatLngExtractor_Factory(geocoderProvider);
  }

  /**
   * Lets callers that already have a Geocoder skip the provider.
   */
  public static LatLngExtractor newInstance(Geocoder geocoder) {
    return new LatLngExtractor(geocoder);
  }
}
