/*
 * Supplies ItemRaw.MapperToClientReturnItemEntity objects: get() obtains a
 * PictureRaw.MapperToPicture from the stored provider and passes it into the mapper's constructor
 * via newInstance.
 */
package ru.renlero.flex.tasks.data.model.raw;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ItemRaw_MapperToClientReturnItemEntity_Factory implements Factory<ItemRaw.MapperToClientReturnItemEntity> {
  /**
   * Queried on every get() rather than once here, so whether item mappers share one picture mapper
   * is left to the provider.
   */
  private final Provider<PictureRaw.MapperToPicture> mapperToPictureProvider;

  public ItemRaw_MapperToClientReturnItemEntity_Factory(
      Provider<PictureRaw.MapperToPicture> mapperToPictureProvider) {
    this.mapperToPictureProvider = mapperToPictureProvider;
  }

  @Override
  public ItemRaw.MapperToClientReturnItemEntity get() {
    return newInstance(mapperToPictureProvider.get());
  }

  public static ItemRaw_MapperToClientReturnItemEntity_Factory create(
      Provider<PictureRaw.MapperToPicture> mapperToPictureProvider) {
    return new ItemRaw_MapperToClientReturnItemEntity_Factory(mapperToPictureProvider);
  }

  public static ItemRaw.MapperToClientReturnItemEntity newInstance(
      PictureRaw.MapperToPicture mapperToPicture) {
    // Direct construction path that skips the provider entirely.
    return new ItemRaw.MapperToClientReturnItemEntity(mapperToPicture);
  }
}
