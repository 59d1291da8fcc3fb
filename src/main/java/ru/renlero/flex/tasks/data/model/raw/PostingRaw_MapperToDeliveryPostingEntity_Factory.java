/*
 * Supplies PostingRaw.MapperToDeliveryPostingEntity objects, the posting mapper with the most
 * dependencies here: an item mapper, a dimensions mapper and a picture mapper. get() pulls one of
 * each from its providers and passes them to newInstance, which forwards them in the same order to
 * the mapper's constructor.
 */
package ru.renlero.flex.tasks.data.model.raw;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostingRaw_MapperToDeliveryPostingEntity_Factory implements Factory<PostingRaw.MapperToDeliveryPostingEntity> {
  private final Provider<ItemRaw.MapperToDeliveryItemEntity> mapperToItemEntityProvider;

  private final Provider<DimensionsRaw.MapperToDimensionsDb> mapperToDimensionsDbProvider;

  private final Provider<PictureRaw.MapperToPicture> mapperToPictureEntityProvider;

  public PostingRaw_MapperToDeliveryPostingEntity_Factory(
      Provider<ItemRaw.MapperToDeliveryItemEntity> mapperToItemEntityProvider,
      Provider<DimensionsRaw.MapperToDimensionsDb> mapperToDimensionsDbProvider,
      Provider<PictureRaw.MapperToPicture> mapperToPictureEntityProvider) {
    // Providers are stored, not resolved, so creating the factory builds none of the three
    // dependencies.
    this.mapperToItemEntityProvider = mapperToItemEntityProvider;
    this.mapperToDimensionsDbProvider = mapperToDimensionsDbProvider;
    this.mapperToPictureEntityProvider = mapperToPictureEntityProvider;
  }

  @Override
  public PostingRaw.MapperToDeliveryPostingEntity get() {
    // Java evaluates the arguments left to right, so the providers are called item, then
    // dimensions, then picture; a provider that throws stops the build before the later ones run.
    return newInstance(mapperToItemEntityProvider.get(), mapperToDimensionsDbProvider.get(), mapperToPictureEntityProvider.get());
  }

  public static PostingRaw_MapperToDeliveryPostingEntity_Factory create(
      Provider<ItemRaw.MapperToDeliveryItemEntity> mapperToItemEntityProvider,
      Provider<DimensionsRaw.MapperToDimensionsDb> mapperToDimensionsDbProvider,
      Provider<PictureRaw.MapperToPicture> mapperToPictureEntityProvider) {
    return new PostingRaw_MapperToDeliveryPostingEntity_Factory(mapperToItemEntityProvider, mapperToDimensionsDbProvider, mapperToPictureEntityProvider);
  }

  public static PostingRaw.MapperToDeliveryPostingEntity newInstance(
      ItemRaw.MapperToDeliveryItemEntity mapperToItemEntity,
      DimensionsRaw.MapperToDimensionsDb mapperToDimensionsDb,
      PictureRaw.MapperToPicture mapperToPictureEntity) {
    // Lets a caller build the mapper from ready dependencies, skipping all three providers.
    return new PostingRaw.MapperToDeliveryPostingEntity(mapperToItemEntity, mapperToDimensionsDb, mapperToPictureEntity);
  }
}
