package ru.renlero.flex.tasks.data.model.raw;

import hd.c_2;

import me.a_2;

/**
 * Needs only the dimensions mapper. The delivery and Pvz posting factories also take a picture
 * mapper.
 */
public final class PostingRaw_MapperToJalratroPostingEntity_Factory implements c_2<PostingRaw.MapperToJalratroPostingEntity> {
  private final a_2<DimensionsRaw.MapperToDimensionsDb> mapperToDimensionsDbProvider;

  public PostingRaw_MapperToJalratroPostingEntity_Factory(
      a_2<DimensionsRaw.MapperToDimensionsDb> mapperToDimensionsDbProvider) {
    this.mapperToDimensionsDbProvider = mapperToDimensionsDbProvider;
  }

  @Override
  public PostingRaw.MapperToJalratroPostingEntity get() {
    // The dimensions mapper is fetched from the provider again on each get(), and a new posting
    // mapper is built around it.
    return newInstance(mapperToDimensionsDbProvider.get());
  }

  public static PostingRaw_MapperToJalratroPostingEntity_Factory create(
      a_2<DimensionsRaw.MapperToDimensionsDb> mapperToDimensionsDbProvider) {
    return new PostingRaw_MapperToJalratroPostingEntity_Factory(mapperToDimensionsDbProvider);
  }

  public static PostingRaw.MapperToJalratroPostingEntity newInstance(
      DimensionsRaw.MapperToDimensionsDb mapperToDimensionsDb) {
    return new PostingRaw.MapperToJalratroPostingEntity(mapperToDimensionsDb);
  }
}
