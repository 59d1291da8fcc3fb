package ru.renlero.flex.base.data.location;

import android.location.Geocoder;

import hd.c_2;

/**
 * Each get() wraps whichever Geocoder the supplier returns at that moment in a new
 * LatLngExtractor.
 */
public final class LatLngExtractor_Factory implements c_2<LatLngExtractor> {
  private final me.a_2<Geocoder> geocoderProvider;

  public LatLngExtractor_Factory(me.a_2<Geocoder> geocoderProvider) {
    this.geocoderProvider = geocoderProvider;
  }

  @Override
  public LatLngExtractor get() {
    return newInstance(geocoderProvider.get());
  }

  public static LatLngExtractor_Factory create(me.a_2<Geocoder> geocoderProvider) {
    return new LatLngExtractor_Factory(geocoderProvider);
  }

  public static LatLngExtractor newInstance(Geocoder geocoder) {
    return new LatLngExtractor(geocoder);
  }
}
