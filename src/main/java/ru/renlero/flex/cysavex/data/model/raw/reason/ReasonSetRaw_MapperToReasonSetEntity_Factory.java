/*
 * Builds ReasonSetRaw.MapperToReasonSetEntity objects, each wired with a
 * ReasonRaw.MapperToReasonEntity taken from the stored provider. get() asks that provider again on
 * every call and passes the result to newInstance(). Whether several outer mappers share one inner
 * mapper therefore depends on how the provider is scoped.
 */
package ru.renlero.flex.cysavex.data.model.raw.reason;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("rawtypes")
public final class ReasonSetRaw_MapperToReasonSetEntity_Factory implements Factory<ReasonSetRaw.MapperToReasonSetEntity> {
  private final Provider<ReasonRaw.MapperToReasonEntity> mapperToReasonEntityProvider;

  public ReasonSetRaw_MapperToReasonSetEntity_Factory(
      Provider<ReasonRaw.MapperToReasonEntity> mapperToReasonEntityProvider) {
    this.mapperToReasonEntityProvider = mapperToReasonEntityProvider;
  }

  @Override
  public ReasonSetRaw.MapperToReasonSetEntity get() {
    // Nothing is cached here, so two get() calls yield two distinct outer mappers.
    return newInstance(mapperToReasonEntityProvider.get());
  }

  public static ReasonSetRaw_MapperToReasonSetEntity_Factory create(
      Provider<ReasonRaw.MapperToReasonEntity> mapperToReasonEntityProvider) {
    return new ReasonSetRaw_MapperToReasonSetEntity_Factory(mapperToReasonEntityProvider);
  }

  public static ReasonSetRaw.MapperToReasonSetEntity newInstance(
      ReasonRaw.MapperToReasonEntity mapperToReasonEntity) {
    return new ReasonSetRaw.MapperToReasonSetEntity(mapperToReasonEntity);
  }
}
