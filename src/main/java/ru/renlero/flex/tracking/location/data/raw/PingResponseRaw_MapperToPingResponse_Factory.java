/*
 * Builds PingResponseRaw.MapperToPingResponse instances for Dagger. The factory holds a Provider
 * for the TrackingIntervalRaw.MapperToTrackingInterval dependency and passes its result to the
 * mapper's constructor.
 */
package ru.renlero.flex.tracking.location.data.raw;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PingResponseRaw_MapperToPingResponse_Factory implements Factory<PingResponseRaw.MapperToPingResponse> {
  private final Provider<TrackingIntervalRaw.MapperToTrackingInterval> mapperToTrackingIntervalProvider;

  public PingResponseRaw_MapperToPingResponse_Factory(
      Provider<TrackingIntervalRaw.MapperToTrackingInterval> mapperToTrackingIntervalProvider) {
    this.mapperToTrackingIntervalProvider = mapperToTrackingIntervalProvider;
  }

  @Override
  public PingResponseRaw.MapperToPingResponse get() {
    // The provider is asked again on every call, and a new outer mapper is constructed each time.
    // Whether the interval mapper is shared depends on how that provider is scoped.
    return newInstance(mapperToTrackingIntervalProvider.get());
  }

  public static PingResponseRaw_MapperToPingResponse_Factory create(
      Provider<TrackingIntervalRaw.MapperToTrackingInterval> mapperToTrackingIntervalProvider) {
    return new PingResponseRaw_MapperToPingResponse_Factory(mapperToTrackingIntervalProvider);
  }

  /**
   * Builds the mapper directly from an interval mapper that has already been resolved, with no
   * Provider involved.
   */
  public static PingResponseRaw.MapperToPingResponse newInstance(TrackingIntervalRaw.MapperToTrackingInterval mapperToTrackingInterval) {
    return new PingResponseRaw.MapperToPingResponse(mapperToTrackingInterval);
  }
}
