/*
 * Dependency-free Dagger factory for CarRaw.MapperToCar. create() returns one shared instance, and
 * each get() returns a newly constructed mapper.
 */
package ru.renlero.flex.vehicle.data.api.model;

import dagger.internal.Factory;

public final class CarRaw_MapperToCar_Factory implements Factory<CarRaw.MapperToCar> {
  @Override
  public CarRaw.MapperToCar get() {
    // Nothing is cached here, so two get() calls yield two distinct mappers.
    return newInstance();
  }

  public static CarRaw_MapperToCar_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CarRaw.MapperToCar newInstance() {
    return new CarRaw.MapperToCar();
  }

  public static final class InstanceHolder {
    private static final CarRaw_MapperToCar_Factory INSTANCE = new CarRaw_MapperToCar_Factory();

    private InstanceHolder() {}
  }
}
