/*
 * Constructs ItemRaw.MapperToJalratroClientReturnItemEntity objects for dependency injection by
 * passing a picture mapper to the mapper's constructor; the static newInstance lets a caller that
 * already holds a PictureRaw.MapperToPicture bypass the provider.
 */
package ru.renlero.flex.tasks.data.model.raw;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the jalratro client-return item mapper. The PictureRaw.MapperToPicture dependency is
 * fetched on each get(), and create() gives a new factory on every call.
 */
public final class ItemRaw_MapperToJalratroClientReturnItemEntity_Factory implements Factory<ItemRaw.MapperToJalratroClientReturnItemEntity> {
  /**
   * Kept for the factory's lifetime and never reassigned; a null here only surfaces as a
   * NullPointerException when get() calls it.
   */
  private final Provider<PictureRaw.MapperToPicture> mapperToPictureProvider;

  public ItemRaw_MapperToJalratroClientReturnItemEntity_Factory(
      Provider<PictureRaw.MapperToPicture> mapperToPictureProvider) {
    this.mapperToPictureProvider = mapperToPictureProvider;
  }

  @Override
  public ItemRaw.MapperToJalratroClientReturnItemEntity get() {
    return newInstance(mapperToPictureProvider.get());
  }

  public static ItemRaw_MapperToJalratroClientReturnItemEntity_Factory create(
      Provider<PictureRaw.MapperToPicture> mapperToPictureProvider) {
    return new ItemRaw_MapperToJalratroClientReturnItemEntity_Factory(mapperToPictureProvider);
  }

  /**
   * Takes the dependency directly, so no provider is involved and nothing is cached between calls.
   */
  public static ItemRaw.MapperToJalratroClientReturnItemEntity newInstance(
      PictureRaw.MapperToPicture mapperToPicture) {
    return new ItemRaw.MapperToJalratroClientReturnItemEntity(mapperToPicture);
  }
}
