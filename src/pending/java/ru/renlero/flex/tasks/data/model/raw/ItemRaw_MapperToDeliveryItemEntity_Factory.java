package ru.renlero.flex.tasks.data.model.raw;

import hd.c_2;

import me.a_2;

/**
 * Each get() reads the picture mapper from the provider and wraps it in a new
 * ItemRaw.MapperToDeliveryItemEntity.
 */
public final class ItemRaw_MapperToDeliveryItemEntity_Factory implements c_2<ItemRaw.MapperToDeliveryItemEntity> {
  private final a_2<PictureRaw.MapperToPicture> mapperToPictureProvider;

  public ItemRaw_MapperToDeliveryItemEntity_Factory(
      a_2<PictureRaw.MapperToPicture> mapperToPictureProvider) {
    this.mapperToPictureProvider = mapperToPictureProvider;
  }

  @Override
  public ItemRaw.MapperToDeliveryItemEntity get() {
    return newInstance(mapperToPictureProvider.get());
  }

  public static ItemRaw_MapperToDeliveryItemEntity_Factory create(
      a_2<PictureRaw.MapperToPicture> mapperToPictureProvider) {
    return new ItemRaw_MapperToDeliveryItemEntity_Factory(mapperToPictureProvider);
  }

  /**
   * Lets a caller pass a picture mapper directly, without a provider.
   */
  public static ItemRaw.MapperToDeliveryItemEntity newInstance(
      PictureRaw.MapperToPicture mapperToPicture) {
    return new ItemRaw.MapperToDeliveryItemEntity(mapperToPicture);
  }
}
