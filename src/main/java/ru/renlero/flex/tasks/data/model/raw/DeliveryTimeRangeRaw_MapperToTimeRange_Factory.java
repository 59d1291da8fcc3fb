/*
 * Supplies DeliveryTimeRangeRaw.MapperToTimeRange objects, the mapper type that
 * TimeRangeResponseRaw_MapperToTimeSlotList_Factory takes through its provider; get() makes a new
 * one per call.
 */
package ru.renlero.flex.tasks.data.model.raw;

import dagger.internal.Factory;

public final class DeliveryTimeRangeRaw_MapperToTimeRange_Factory implements Factory<DeliveryTimeRangeRaw.MapperToTimeRange> {
  @Override
  public DeliveryTimeRangeRaw.MapperToTimeRange get() {
    return newInstance();
  }

  public static DeliveryTimeRangeRaw_MapperToTimeRange_Factory create() {
    // Returns the holder's single instance, so repeated create() calls give the same factory,
    // which holds no state.
    return InstanceHolder.getInstance();
  }

  public static DeliveryTimeRangeRaw.MapperToTimeRange newInstance() {
    return new DeliveryTimeRangeRaw.MapperToTimeRange();
  }

  public static final class InstanceHolder {
    private static final DeliveryTimeRangeRaw_MapperToTimeRange_Factory INSTANCE = new DeliveryTimeRangeRaw_MapperToTimeRange_Factory();

    private InstanceHolder() {}

    public static DeliveryTimeRangeRaw_MapperToTimeRange_Factory getInstance() {
      return INSTANCE;
    }
  }
}
