/*
 * Supplies PictureRaw.MapperToPicture objects, the picture mapper taken by the three ItemRaw
 * factories and by the delivery posting factory; it has no dependencies, so one factory is shared.
 */
package ru.renlero.flex.tasks.data.model.raw;

import dagger.internal.Factory;

public final class PictureRaw_MapperToPicture_Factory implements Factory<PictureRaw.MapperToPicture> {
  @Override
  public PictureRaw.MapperToPicture get() {
    return newInstance();
  }

  public static PictureRaw_MapperToPicture_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static PictureRaw.MapperToPicture newInstance() {
    // Each call allocates a new mapper; nothing is cached.
    return new PictureRaw.MapperToPicture();
  }

  public static final class InstanceHolder {
    private static final PictureRaw_MapperToPicture_Factory INSTANCE = new PictureRaw_MapperToPicture_Factory();

    private InstanceHolder() {}

    public static PictureRaw_MapperToPicture_Factory getInstance() {
      return INSTANCE;
    }
  }
}
