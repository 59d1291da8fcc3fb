/*
 * Dagger factory for UnreadCountInfoResponse.MapperToUnreadCountList, which wraps an
 * UnreadCountInfoRaw mapper. Unlike the no-argument factories, create builds a new factory for
 * each provider it is given. get asks that provider for a raw mapper on every call and passes it
 * to newInstance.
 */
package ru.renlero.flex.commonfeature.data.model;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnreadCountInfoResponse_MapperToUnreadCountList_Factory implements
    Factory<UnreadCountInfoResponse.MapperToUnreadCountList> {
  private final Provider<UnreadCountInfoRaw.MapperToUnreadCountList> mapperToUnreadCountListProvider;

  public UnreadCountInfoResponse_MapperToUnreadCountList_Factory(
      Provider<UnreadCountInfoRaw.MapperToUnreadCountList> mapperToUnreadCountListProvider) {
    this.mapperToUnreadCountListProvider = mapperToUnreadCountListProvider;
  }

  @Override
  public final UnreadCountInfoResponse.MapperToUnreadCountList get() {
    return newInstance(this.mapperToUnreadCountListProvider.get());
  }

  public static UnreadCountInfoResponse_MapperToUnreadCountList_Factory create(
      Provider<UnreadCountInfoRaw.MapperToUnreadCountList> mapperToUnreadCountListProvider) {
    return new UnreadCountInfoResponse_MapperToUnreadCountList_Factory(
        mapperToUnreadCountListProvider);
  }

  /**
   * Callers that already hold a raw mapper can use this directly and skip the provider.
   */
  public static UnreadCountInfoResponse.MapperToUnreadCountList newInstance(
      UnreadCountInfoRaw.MapperToUnreadCountList mapperToUnreadCountList) {
    return new UnreadCountInfoResponse.MapperToUnreadCountList(mapperToUnreadCountList);
  }
}
