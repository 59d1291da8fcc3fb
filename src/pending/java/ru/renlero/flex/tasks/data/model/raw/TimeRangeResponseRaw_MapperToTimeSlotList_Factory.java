package ru.renlero.flex.tasks.data.model.raw;

import hd.c_2;

import me.a_2;

/**
 * Builds TimeRangeResponseRaw.MapperToTimeSlotList on top of the time-range mapper. Each get()
 * takes that mapper from the provider and constructs a new list mapper.
 */
public final class TimeRangeResponseRaw_MapperToTimeSlotList_Factory implements c_2<TimeRangeResponseRaw.MapperToTimeSlotList> {
  private final a_2<DeliveryTimeRangeRaw.MapperToTimeRange> mapperTimeRangeProvider;

  public TimeRangeResponseRaw_MapperToTimeSlotList_Factory(
      a_2<DeliveryTimeRangeRaw.MapperToTimeRange> mapperTimeRangeProvider) {
    this.mapperTimeRangeProvider = mapperTimeRangeProvider;
  }

  @Override
  public TimeRangeResponseRaw.MapperToTimeSlotList get() {
    return newInstance(mapperTimeRangeProvider.get());
  }

  public static TimeRangeResponseRaw_MapperToTimeSlotList_Factory create(
      a_2<DeliveryTimeRangeRaw.MapperToTimeRange> mapperTimeRangeProvider) {
    return new TimeRangeResponseRaw_MapperToTimeSlotList_Factory(mapperTimeRangeProvider);
  }

  /**
   * Lets callers supply the time-range mapper directly, without going through the provider.
   */
  public static TimeRangeResponseRaw.MapperToTimeSlotList newInstance(
      DeliveryTimeRangeRaw.MapperToTimeRange mapperTimeRange) {
    return new TimeRangeResponseRaw.MapperToTimeSlotList(mapperTimeRange);
  }
}
