/*
 * Creates GarageRaw.MapperToResponse, which depends on a CarRaw.MapperToCarRaw rather than the
 * MapperToCar used by GarageRaw_MapperToCars_Factory.
 */
package ru.renlero.flex.vehicle.data.api.model;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GarageRaw_MapperToResponse_Factory implements Factory<GarageRaw.MapperToResponse> {
  /**
   * This field has the same name as the one in GarageRaw_MapperToCars_Factory, but this provider
   * yields MapperToCarRaw instances.
   */
  private final Provider<CarRaw.MapperToCarRaw> carMapperProvider;

  public GarageRaw_MapperToResponse_Factory(Provider<CarRaw.MapperToCarRaw> carMapperProvider) {
    this.carMapperProvider = carMapperProvider;
  }

  @Override
  public GarageRaw.MapperToResponse get() {
    // Resolves the car mapper on each call, so every returned MapperToResponse is a new object.
    return newInstance(carMapperProvider.get());
  }

  public static GarageRaw_MapperToResponse_Factory create(
      Provider<CarRaw.MapperToCarRaw> carMapperProvider) {
    return new GarageRaw_MapperToResponse_Factory(carMapperProvider);
  }

  public static GarageRaw.MapperToResponse newInstance(CarRaw.MapperToCarRaw carMapper) {
    return new GarageRaw.MapperToResponse(carMapper);
  }
}
