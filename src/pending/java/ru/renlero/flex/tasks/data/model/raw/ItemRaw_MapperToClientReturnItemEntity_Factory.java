package ru.renlero.flex.tasks.data.model.raw;

import hd.c_2;

import me.a_2;

/**
 * Builds ItemRaw.MapperToClientReturnItemEntity around a PictureRaw.MapperToPicture read from the
 * provider on each get(). Unlike the no-argument factories, create() returns a new factory per
 * call.
 */
public final class ItemRaw_MapperToClientReturnItemEntity_Factory implements c_2<ItemRaw.MapperToClientReturnItemEntity> {
  private final a_2<PictureRaw.MapperToPicture> mapperToPictureProvider;

  public ItemRaw_MapperToClientReturnItemEntity_Factory(
      a_2<PictureRaw.MapperToPicture> mapperToPictureProvider) {
    this.mapperToPictureProvider = mapperToPictureProvider;
  }

  @Override
  public ItemRaw.MapperToClientReturnItemEntity get() {
    return newInstance(mapperToPictureProvider.get());
  }

  public static ItemRaw_MapperToClientReturnItemEntity_Factory create(
      a_2<PictureRaw.MapperToPicture> mapperToPictureProvider) {
    return new ItemRaw_MapperToClientReturnItemEntity_Factory(mapperToPictureProvider);
  }

  public static ItemRaw.MapperToClientReturnItemEntity newInstance(
      PictureRaw.MapperToPicture mapperToPicture) {
    return new ItemRaw.MapperToClientReturnItemEntity(mapperToPicture);
  }
}
