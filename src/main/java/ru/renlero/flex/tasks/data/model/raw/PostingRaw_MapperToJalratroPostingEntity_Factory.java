/*
 * Supplies PostingRaw.MapperToJalratroPostingEntity objects; of the posting mappers built in this
 * package it takes only a dimensions mapper, with no item or picture mapper, which get() fetches
 * from its provider before calling newInstance.
 */
package ru.renlero.flex.tasks.data.model.raw;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostingRaw_MapperToJalratroPostingEntity_Factory implements Factory<PostingRaw.MapperToJalratroPostingEntity> {
  private final Provider<DimensionsRaw.MapperToDimensionsDb> mapperToDimensionsDbProvider;

  public PostingRaw_MapperToJalratroPostingEntity_Factory(
      Provider<DimensionsRaw.MapperToDimensionsDb> mapperToDimensionsDbProvider) {
    this.mapperToDimensionsDbProvider = mapperToDimensionsDbProvider;
  }

  @Override
  public PostingRaw.MapperToJalratroPostingEntity get() {
    // One dimensions mapper is requested per call, so each posting mapper gets whatever that
    // provider returns at that moment.
    return newInstance(mapperToDimensionsDbProvider.get());
  }

  public static PostingRaw_MapperToJalratroPostingEntity_Factory create(
      Provider<DimensionsRaw.MapperToDimensionsDb> mapperToDimensionsDbProvider) {
    return new PostingRaw_MapperToJalratroPostingEntity_Factory(mapperToDimensionsDbProvider);
  }

  public static PostingRaw.MapperToJalratroPostingEntity newInstance(
      DimensionsRaw.MapperToDimensionsDb mapperToDimensionsDb) {
    return new PostingRaw.MapperToJalratroPostingEntity(mapperToDimensionsDb);
  }
}
