/*
 * Builds ReasonsResponseRaw.MapperToReasonSetList objects on top of a
 * ReasonSetRaw.MapperToReasonSetEntity provider, whose mapper in turn wraps a ReasonRaw mapper.
 * Each get() fetches a fresh dependency from the provider and hands it to newInstance().
 */
package ru.renlero.flex.cysavex.data.model.raw.reason;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("rawtypes")
public final class ReasonsResponseRaw_MapperToReasonSetList_Factory implements Factory<ReasonsResponseRaw.MapperToReasonSetList> {
  private final Provider<ReasonSetRaw.MapperToReasonSetEntity> mapperToReasonSetEntityProvider;

  public ReasonsResponseRaw_MapperToReasonSetList_Factory(
      Provider<ReasonSetRaw.MapperToReasonSetEntity> mapperToReasonSetEntityProvider) {
    this.mapperToReasonSetEntityProvider = mapperToReasonSetEntityProvider;
  }

  @Override
  public ReasonsResponseRaw.MapperToReasonSetList get() {
    return newInstance(mapperToReasonSetEntityProvider.get());
  }

  /**
   * Unlike the no-argument mapper factories, create() returns a new factory on each call, because
   * each factory holds its own provider.
   */
  public static ReasonsResponseRaw_MapperToReasonSetList_Factory create(
      Provider<ReasonSetRaw.MapperToReasonSetEntity> mapperToReasonSetEntityProvider) {
    return new ReasonsResponseRaw_MapperToReasonSetList_Factory(mapperToReasonSetEntityProvider);
  }

  public static ReasonsResponseRaw.MapperToReasonSetList newInstance(
      ReasonSetRaw.MapperToReasonSetEntity mapperToReasonSetEntity) {
    return new ReasonsResponseRaw.MapperToReasonSetList(mapperToReasonSetEntity);
  }
}
