package ru.renlero.flex.tasks.data.model.raw;

import hd.c_2;

import me.a_2;

/**
 * Builds the jalratro client-return item mapper. The PictureRaw.MapperToPicture dependency is
 * fetched on each get(), and create() gives a new factory on every call.
 */
public final class ItemRaw_MapperToJalratroClientReturnItemEntity_Factory implements c_2<ItemRaw.MapperToJalratroClientReturnItemEntity> {
  private final a_2<PictureRaw.MapperToPicture> mapperToPictureProvider;

  public ItemRaw_MapperToJalratroClientReturnItemEntity_Factory(
      a_2<PictureRaw.MapperToPicture> mapperToPictureProvider) {
    this.mapperToPictureProvider = mapperToPictureProvider;
  }

  @Override
  public ItemRaw.MapperToJalratroClientReturnItemEntity get() {
    return newInstance(mapperToPictureProvider.get());
  }

  public static ItemRaw_MapperToJalratroClientReturnItemEntity_Factory create(
      a_2<PictureRaw.MapperToPicture> mapperToPictureProvider) {
    return new ItemRaw_MapperToJalratroClientReturnItemEntity_Factory(mapperToPictureProvider);
  }

  /**
   * Takes the picture mapper directly, so a caller can build this mapper without a provider.
   */
  public static ItemRaw.MapperToJalratroClientReturnItemEntity newInstance(
      PictureRaw.MapperToPicture mapperToPicture) {
    return new ItemRaw.MapperToJalratroClientReturnItemEntity(mapperToPicture);
  }
}
