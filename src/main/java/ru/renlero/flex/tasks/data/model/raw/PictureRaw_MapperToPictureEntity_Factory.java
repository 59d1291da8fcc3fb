/*
 * Supplies PictureRaw.MapperToPictureEntity objects, the picture mapper that
 * PostingRaw_MapperToPvzPostingEntity_Factory depends on, as distinct from
 * PictureRaw.MapperToPicture used by the item factories.
 */
package ru.renlero.flex.tasks.data.model.raw;

import dagger.internal.Factory;

public final class PictureRaw_MapperToPictureEntity_Factory implements Factory<PictureRaw.MapperToPictureEntity> {
  @Override
  public PictureRaw.MapperToPictureEntity get() {
    return newInstance();
  }

  public static PictureRaw_MapperToPictureEntity_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static PictureRaw.MapperToPictureEntity newInstance() {
    return new PictureRaw.MapperToPictureEntity();
  }

  public static final class InstanceHolder {
    /**
     * Created with the holder class rather than the outer factory, so it comes into being only
     * when create() or getInstance() is first called.
     */
    private static final PictureRaw_MapperToPictureEntity_Factory INSTANCE = new PictureRaw_MapperToPictureEntity_Factory();

    private InstanceHolder() {}

    public static PictureRaw_MapperToPictureEntity_Factory getInstance() {
      return INSTANCE;
    }
  }
}
