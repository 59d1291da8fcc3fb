/*
 * Provides CarRaw.MapperToCarRaw objects through Dagger with no dependencies. create() hands back
 * one shared factory, and each get() or newInstance() call builds a separate mapper.
 */
package ru.renlero.flex.vehicle.data.api.model;

import dagger.internal.Factory;

public final class CarRaw_MapperToCarRaw_Factory implements Factory<CarRaw.MapperToCarRaw> {
  @Override
  public CarRaw.MapperToCarRaw get() {
    return newInstance();
  }

  public static CarRaw_MapperToCarRaw_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CarRaw.MapperToCarRaw newInstance() {
    return new CarRaw.MapperToCarRaw();
  }

  public static final class InstanceHolder {
    /**
     * Created when InstanceHolder is first loaded, which happens on the first create() call.
     */
    private static final CarRaw_MapperToCarRaw_Factory INSTANCE = new CarRaw_MapperToCarRaw_Factory();

    private InstanceHolder() {}
  }
}
