/*
 * Supplies TareBoxRaw.MapperToPvzTareBoxEntity objects with no dependencies; create() and
 * getInstance() return the same factory, and newInstance can be called directly to skip it.
 */
package ru.renlero.flex.tasks.data.model.raw;

import dagger.internal.Factory;

public final class TareBoxRaw_MapperToPvzTareBoxEntity_Factory implements Factory<TareBoxRaw.MapperToPvzTareBoxEntity> {
  @Override
  public TareBoxRaw.MapperToPvzTareBoxEntity get() {
    return newInstance();
  }

  public static TareBoxRaw_MapperToPvzTareBoxEntity_Factory create() {
    return InstanceHolder.getInstance();
  }

  /**
   * A new mapper per call, whether reached through get() or called directly.
   */
  public static TareBoxRaw.MapperToPvzTareBoxEntity newInstance() {
    return new TareBoxRaw.MapperToPvzTareBoxEntity();
  }

  public static final class InstanceHolder {
    private static final TareBoxRaw_MapperToPvzTareBoxEntity_Factory INSTANCE = new TareBoxRaw_MapperToPvzTareBoxEntity_Factory();

    private InstanceHolder() {}

    public static TareBoxRaw_MapperToPvzTareBoxEntity_Factory getInstance() {
      return INSTANCE;
    }
  }
}
