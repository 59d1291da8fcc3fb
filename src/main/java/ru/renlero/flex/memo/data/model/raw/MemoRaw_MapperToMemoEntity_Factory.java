/*
 * Supplies MemoRaw.MapperToMemoEntity objects. create() returns a single shared factory from the
 * holder class, which is initialised on first use. get() and newInstance() build a new mapper on
 * every call.
 */
package ru.renlero.flex.memo.data.model.raw;

import dagger.internal.Factory;

@SuppressWarnings("rawtypes")
public final class MemoRaw_MapperToMemoEntity_Factory implements Factory<MemoRaw.MapperToMemoEntity> {
  @Override
  public MemoRaw.MapperToMemoEntity get() {
    return newInstance();
  }

  public static MemoRaw_MapperToMemoEntity_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MemoRaw.MapperToMemoEntity newInstance() {
    return new MemoRaw.MapperToMemoEntity();
  }

  public static final class InstanceHolder {
    private static final MemoRaw_MapperToMemoEntity_Factory INSTANCE = new MemoRaw_MapperToMemoEntity_Factory();

    private InstanceHolder() {}
  }
}
