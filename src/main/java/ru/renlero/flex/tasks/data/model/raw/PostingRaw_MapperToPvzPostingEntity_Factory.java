/*
 * Supplies PostingRaw.MapperToPvzPostingEntity objects built from a
 * PictureRaw.MapperToPictureEntity and a DimensionsRaw.MapperToDimensionsDb. get() resolves both
 * providers and newInstance passes the results to the constructor, picture mapper first.
 */
package ru.renlero.flex.tasks.data.model.raw;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostingRaw_MapperToPvzPostingEntity_Factory implements Factory<PostingRaw.MapperToPvzPostingEntity> {
  /**
   * This is the entity picture mapper, not the MapperToPicture taken by the delivery posting
   * factory, so the two posting mappers rely on different picture mapper types.
   */
  private final Provider<PictureRaw.MapperToPictureEntity> mapperToPictureEntityProvider;

  private final Provider<DimensionsRaw.MapperToDimensionsDb> mapperToDimensionsDbProvider;

  public PostingRaw_MapperToPvzPostingEntity_Factory(
      Provider<PictureRaw.MapperToPictureEntity> mapperToPictureEntityProvider,
      Provider<DimensionsRaw.MapperToDimensionsDb> mapperToDimensionsDbProvider) {
    this.mapperToPictureEntityProvider = mapperToPictureEntityProvider;
    this.mapperToDimensionsDbProvider = mapperToDimensionsDbProvider;
  }

  @Override
  public PostingRaw.MapperToPvzPostingEntity get() {
    // Arguments are evaluated left to right, so the picture provider is asked before the
    // dimensions provider.
    return newInstance(mapperToPictureEntityProvider.get(), mapperToDimensionsDbProvider.get());
  }

  public static PostingRaw_MapperToPvzPostingEntity_Factory create(
      Provider<PictureRaw.MapperToPictureEntity> mapperToPictureEntityProvider,
      Provider<DimensionsRaw.MapperToDimensionsDb> mapperToDimensionsDbProvider) {
    return new PostingRaw_MapperToPvzPostingEntity_Factory(mapperToPictureEntityProvider, mapperToDimensionsDbProvider);
  }

  public static PostingRaw.MapperToPvzPostingEntity newInstance(
      PictureRaw.MapperToPictureEntity mapperToPictureEntity,
      DimensionsRaw.MapperToDimensionsDb mapperToDimensionsDb) {
    return new PostingRaw.MapperToPvzPostingEntity(mapperToPictureEntity, mapperToDimensionsDb);
  }
}
