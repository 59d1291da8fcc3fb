/*
 * Dagger factory for TrackingIntervalRaw.MapperToTrackingInterval, which needs no dependencies.
 * One shared factory instance serves every caller, while each get() still constructs a fresh
 * mapper.
 */
package ru.renlero.flex.tracking.location.data.raw;

import dagger.internal.Factory;

public final class TrackingIntervalRaw_MapperToTrackingInterval_Factory
    implements Factory<TrackingIntervalRaw.MapperToTrackingInterval> {
  @Override
  public TrackingIntervalRaw.MapperToTrackingInterval get() {
    return newInstance();
  }

  public static TrackingIntervalRaw_MapperToTrackingInterval_Factory create() {
    // Returns the same holder-owned instance on each call. The holder class, and so the instance,
    // is initialized on first access.
    return InstanceHolder.INSTANCE;
  }

  public static TrackingIntervalRaw.MapperToTrackingInterval newInstance() {
    return new TrackingIntervalRaw.MapperToTrackingInterval();
  }

  public static final class InstanceHolder {
    private static final TrackingIntervalRaw_MapperToTrackingInterval_Factory INSTANCE = new TrackingIntervalRaw_MapperToTrackingInterval_Factory();

    private InstanceHolder() {}
  }
}
