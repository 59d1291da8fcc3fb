/*
 * Supplies DimensionsRaw.MapperToDimensionsDb objects, which the delivery, Jalratro and Pvz
 * posting mapper factories take as a dependency; the factory holds no state, so one shared copy is
 * enough.
 */
package ru.renlero.flex.tasks.data.model.raw;

import dagger.internal.Factory;

public final class DimensionsRaw_MapperToDimensionsDb_Factory implements Factory<DimensionsRaw.MapperToDimensionsDb> {
  @Override
  public DimensionsRaw.MapperToDimensionsDb get() {
    return newInstance();
  }

  public static DimensionsRaw_MapperToDimensionsDb_Factory create() {
    return InstanceHolder.getInstance();
  }

  /**
   * Usable without any factory; every call runs the constructor, so mappers are never reused here.
   */
  public static DimensionsRaw.MapperToDimensionsDb newInstance() {
    return new DimensionsRaw.MapperToDimensionsDb();
  }

  public static final class InstanceHolder {
    private static final DimensionsRaw_MapperToDimensionsDb_Factory INSTANCE = new DimensionsRaw_MapperToDimensionsDb_Factory();

    private InstanceHolder() {}

    public static DimensionsRaw_MapperToDimensionsDb_Factory getInstance() {
      return INSTANCE;
    }
  }
}
