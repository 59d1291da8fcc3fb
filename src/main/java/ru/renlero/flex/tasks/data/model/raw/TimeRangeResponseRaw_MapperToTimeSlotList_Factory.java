/*
 * Supplies TimeRangeResponseRaw.MapperToTimeSlotList objects: get() obtains a
 * DeliveryTimeRangeRaw.MapperToTimeRange from the stored provider and newInstance wraps it in a
 * new list mapper, so each time-slot list mapper carries one time-range mapper.
 */
package ru.renlero.flex.tasks.data.model.raw;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimeRangeResponseRaw_MapperToTimeSlotList_Factory implements Factory<TimeRangeResponseRaw.MapperToTimeSlotList> {
  /**
   * Resolved lazily in get(), never in the constructor, so building this factory creates no
   * time-range mapper.
   */
  private final Provider<DeliveryTimeRangeRaw.MapperToTimeRange> mapperTimeRangeProvider;

  public TimeRangeResponseRaw_MapperToTimeSlotList_Factory(
      Provider<DeliveryTimeRangeRaw.MapperToTimeRange> mapperTimeRangeProvider) {
    this.mapperTimeRangeProvider = mapperTimeRangeProvider;
  }

  @Override
  public TimeRangeResponseRaw.MapperToTimeSlotList get() {
    return newInstance(mapperTimeRangeProvider.get());
  }

  public static TimeRangeResponseRaw_MapperToTimeSlotList_Factory create(
      Provider<DeliveryTimeRangeRaw.MapperToTimeRange> mapperTimeRangeProvider) {
    return new TimeRangeResponseRaw_MapperToTimeSlotList_Factory(mapperTimeRangeProvider);
  }

  public static TimeRangeResponseRaw.MapperToTimeSlotList newInstance(
      DeliveryTimeRangeRaw.MapperToTimeRange mapperTimeRange) {
    return new TimeRangeResponseRaw.MapperToTimeSlotList(mapperTimeRange);
  }
}
