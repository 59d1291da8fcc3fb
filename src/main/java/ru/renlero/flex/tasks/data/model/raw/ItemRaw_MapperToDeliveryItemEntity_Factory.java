/*
 * Supplies ItemRaw.MapperToDeliveryItemEntity objects, the item mapper that
 * PostingRaw_MapperToDeliveryPostingEntity_Factory takes as its first dependency; each get()
 * fetches a picture mapper and builds a new item mapper around it.
 */
package ru.renlero.flex.tasks.data.model.raw;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ItemRaw_MapperToDeliveryItemEntity_Factory implements Factory<ItemRaw.MapperToDeliveryItemEntity> {
  private final Provider<PictureRaw.MapperToPicture> mapperToPictureProvider;

  public ItemRaw_MapperToDeliveryItemEntity_Factory(
      Provider<PictureRaw.MapperToPicture> mapperToPictureProvider) {
    this.mapperToPictureProvider = mapperToPictureProvider;
  }

  @Override
  public ItemRaw.MapperToDeliveryItemEntity get() {
    return newInstance(mapperToPictureProvider.get());
  }

  public static ItemRaw_MapperToDeliveryItemEntity_Factory create(
      Provider<PictureRaw.MapperToPicture> mapperToPictureProvider) {
    // Makes a new factory per call, unlike the dependency-free factories in this package, because
    // each one must hold its own provider.
    return new ItemRaw_MapperToDeliveryItemEntity_Factory(mapperToPictureProvider);
  }

  public static ItemRaw.MapperToDeliveryItemEntity newInstance(
      PictureRaw.MapperToPicture mapperToPicture) {
    return new ItemRaw.MapperToDeliveryItemEntity(mapperToPicture);
  }
}
