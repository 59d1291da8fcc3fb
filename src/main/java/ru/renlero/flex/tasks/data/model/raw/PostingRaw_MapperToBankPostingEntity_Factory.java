/*
 * Supplies PostingRaw.MapperToBankPostingEntity objects; unlike the delivery, Jalratro and Pvz
 * posting factories it needs no nested mappers, so create() hands out one shared factory.
 */
package ru.renlero.flex.tasks.data.model.raw;

import dagger.internal.Factory;

public final class PostingRaw_MapperToBankPostingEntity_Factory implements Factory<PostingRaw.MapperToBankPostingEntity> {
  @Override
  public PostingRaw.MapperToBankPostingEntity get() {
    return newInstance();
  }

  public static PostingRaw_MapperToBankPostingEntity_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static PostingRaw.MapperToBankPostingEntity newInstance() {
    return new PostingRaw.MapperToBankPostingEntity();
  }

  /**
   * Holder idiom: the JVM initializes this nested class once, on first use, so the singleton needs
   * no synchronization.
   */
  public static final class InstanceHolder {
    private static final PostingRaw_MapperToBankPostingEntity_Factory INSTANCE = new PostingRaw_MapperToBankPostingEntity_Factory();

    private InstanceHolder() {}

    public static PostingRaw_MapperToBankPostingEntity_Factory getInstance() {
      return INSTANCE;
    }
  }
}
