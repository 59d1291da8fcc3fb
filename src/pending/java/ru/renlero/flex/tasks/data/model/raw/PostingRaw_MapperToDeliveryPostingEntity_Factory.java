package ru.renlero.flex.tasks.data.model.raw;

import hd.c_2;

import me.a_2;

/**
 * Wires three mappers into PostingRaw.MapperToDeliveryPostingEntity. Despite the field name, the
 * picture provider holds PictureRaw.MapperToPicture, not MapperToPictureEntity.
 */
public final class PostingRaw_MapperToDeliveryPostingEntity_Factory implements c_2<PostingRaw.MapperToDeliveryPostingEntity> {
  private final a_2<ItemRaw.MapperToDeliveryItemEntity> mapperToItemEntityProvider;

  private final a_2<DimensionsRaw.MapperToDimensionsDb> mapperToDimensionsDbProvider;

  private final a_2<PictureRaw.MapperToPicture> mapperToPictureEntityProvider;

  public PostingRaw_MapperToDeliveryPostingEntity_Factory(
      a_2<ItemRaw.MapperToDeliveryItemEntity> mapperToItemEntityProvider,
      a_2<DimensionsRaw.MapperToDimensionsDb> mapperToDimensionsDbProvider,
      a_2<PictureRaw.MapperToPicture> mapperToPictureEntityProvider) {
    this.mapperToItemEntityProvider = mapperToItemEntityProvider;
    this.mapperToDimensionsDbProvider = mapperToDimensionsDbProvider;
    this.mapperToPictureEntityProvider = mapperToPictureEntityProvider;
  }

  @Override
  public PostingRaw.MapperToDeliveryPostingEntity get() {
    // All three providers are read on every get(), so each new mapper receives the dependencies
    // fetched at that moment.
    return newInstance(mapperToItemEntityProvider.get(), mapperToDimensionsDbProvider.get(), mapperToPictureEntityProvider.get());
  }

  public static PostingRaw_MapperToDeliveryPostingEntity_Factory create(
      a_2<ItemRaw.MapperToDeliveryItemEntity> mapperToItemEntityProvider,
      a_2<DimensionsRaw.MapperToDimensionsDb> mapperToDimensionsDbProvider,
      a_2<PictureRaw.MapperToPicture> mapperToPictureEntityProvider) {
    // Returns a new factory on each call. The providers keep the item, dimensions, picture order
    // that the constructor expects.
    return new PostingRaw_MapperToDeliveryPostingEntity_Factory(mapperToItemEntityProvider, mapperToDimensionsDbProvider, mapperToPictureEntityProvider);
  }

  public static PostingRaw.MapperToDeliveryPostingEntity newInstance(
      ItemRaw.MapperToDeliveryItemEntity mapperToItemEntity,
      DimensionsRaw.MapperToDimensionsDb mapperToDimensionsDb,
      PictureRaw.MapperToPicture mapperToPictureEntity) {
    return new PostingRaw.MapperToDeliveryPostingEntity(mapperToItemEntity, mapperToDimensionsDb, mapperToPictureEntity);
  }
}
