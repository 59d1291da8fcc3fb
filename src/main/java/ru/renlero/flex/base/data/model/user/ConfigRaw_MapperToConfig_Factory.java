/*
 * Supplies ConfigRaw.MapperToConfig objects for Dagger. The mapper needs no dependencies, so every
 * get() simply constructs a fresh one.
 */
package ru.renlero.flex.base.data.model.user;

import dagger.internal.Factory;

public final class ConfigRaw_MapperToConfig_Factory implements Factory<ConfigRaw.MapperToConfig> {
  @Override
  public ConfigRaw.MapperToConfig get() {
    return newInstance();
  }

  /**
   * Returns the same factory object on every call, taken from InstanceHolder, rather than
   * allocating a new factory.
   */
  public static ConfigRaw_MapperToConfig_Factory create() {
    return InstanceHolder.instance();
  }

  public static ConfigRaw.MapperToConfig newInstance() {
    return new ConfigRaw.MapperToConfig();
  }

  public static final class InstanceHolder {
    private static final ConfigRaw_MapperToConfig_Factory INSTANCE = new ConfigRaw_MapperToConfig_Factory();

    private InstanceHolder() {}

    public static ConfigRaw_MapperToConfig_Factory instance() {
      return INSTANCE;
    }
  }
}
