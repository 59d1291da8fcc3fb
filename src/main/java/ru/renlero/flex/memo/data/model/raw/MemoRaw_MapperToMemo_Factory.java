/*
 * Supplies MemoRaw.MapperToMemo objects. create() shares one factory through a holder class that
 * is initialised on first use. Each get() or newInstance() call returns a new mapper.
 */
package ru.renlero.flex.memo.data.model.raw;

import dagger.internal.Factory;

@SuppressWarnings("rawtypes")
public final class MemoRaw_MapperToMemo_Factory implements Factory<MemoRaw.MapperToMemo> {
  @Override
  public MemoRaw.MapperToMemo get() {
    return newInstance();
  }

  public static MemoRaw_MapperToMemo_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MemoRaw.MapperToMemo newInstance() {
    return new MemoRaw.MapperToMemo();
  }

  public static final class InstanceHolder {
    private static final MemoRaw_MapperToMemo_Factory INSTANCE = new MemoRaw_MapperToMemo_Factory();

    private InstanceHolder() {}
  }
}
