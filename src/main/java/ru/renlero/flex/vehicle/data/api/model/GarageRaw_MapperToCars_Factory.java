/*
 * Creates GarageRaw.MapperToCars, which depends on a CarRaw.MapperToCar. The provider for that
 * inner mapper is stored at construction and consulted on every get().
 */
package ru.renlero.flex.vehicle.data.api.model;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GarageRaw_MapperToCars_Factory implements Factory<GarageRaw.MapperToCars> {
  private final Provider<CarRaw.MapperToCar> carMapperProvider;

  public GarageRaw_MapperToCars_Factory(Provider<CarRaw.MapperToCar> carMapperProvider) {
    this.carMapperProvider = carMapperProvider;
  }

  @Override
  public GarageRaw.MapperToCars get() {
    // Each call resolves the car mapper again and wraps it in a new MapperToCars.
    return newInstance(carMapperProvider.get());
  }

  public static GarageRaw_MapperToCars_Factory create(Provider<CarRaw.MapperToCar> carMapperProvider) {
    return new GarageRaw_MapperToCars_Factory(carMapperProvider);
  }

  /**
   * Builds directly from a car mapper that has already been created.
   */
  public static GarageRaw.MapperToCars newInstance(CarRaw.MapperToCar carMapper) {
    return new GarageRaw.MapperToCars(carMapper);
  }
}
