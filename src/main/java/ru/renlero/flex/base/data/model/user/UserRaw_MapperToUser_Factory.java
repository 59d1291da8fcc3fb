/*
 * Supplies UserRaw.MapperToUser objects for Dagger. The mapper takes no constructor arguments, so
 * the factory keeps no state.
 */
package ru.renlero.flex.base.data.model.user;

import dagger.internal.Factory;

public final class UserRaw_MapperToUser_Factory implements Factory<UserRaw.MapperToUser> {
  @Override
  public UserRaw.MapperToUser get() {
    return newInstance();
  }

  /**
   * Shares a single stateless factory across all callers through InstanceHolder, though each get()
   * still returns a distinct mapper.
   */
  public static UserRaw_MapperToUser_Factory create() {
    return InstanceHolder.instance();
  }

  public static UserRaw.MapperToUser newInstance() {
    return new UserRaw.MapperToUser();
  }

  public static final class InstanceHolder {
    private static final UserRaw_MapperToUser_Factory INSTANCE = new UserRaw_MapperToUser_Factory();

    private InstanceHolder() {}

    public static UserRaw_MapperToUser_Factory instance() {
      return INSTANCE;
    }
  }
}
