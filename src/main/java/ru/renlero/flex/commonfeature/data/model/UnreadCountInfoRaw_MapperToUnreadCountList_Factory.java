/*
 * Dagger factory for UnreadCountInfoRaw.MapperToUnreadCountList, a dependency-free mapper. create
 * hands out the one factory held by InstanceHolder, which the JVM creates on first access. Every
 * get call builds a new mapper through newInstance, and the response-level factory uses such
 * mappers through a provider.
 */
package ru.renlero.flex.commonfeature.data.model;

import dagger.internal.Factory;

public final class UnreadCountInfoRaw_MapperToUnreadCountList_Factory implements
    Factory<UnreadCountInfoRaw.MapperToUnreadCountList> {

  @Override
  public final UnreadCountInfoRaw.MapperToUnreadCountList get() {
    return newInstance();
  }

  public static UnreadCountInfoRaw_MapperToUnreadCountList_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static UnreadCountInfoRaw.MapperToUnreadCountList newInstance() {
    return new UnreadCountInfoRaw.MapperToUnreadCountList();
  }

  public static final class InstanceHolder {
    private static final UnreadCountInfoRaw_MapperToUnreadCountList_Factory INSTANCE = new UnreadCountInfoRaw_MapperToUnreadCountList_Factory();

    public static UnreadCountInfoRaw_MapperToUnreadCountList_Factory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
