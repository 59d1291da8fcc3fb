/*
 * Supplies ReasonRaw.MapperToReasonEntity objects for Dagger. create() returns one shared factory,
 * held by a nested holder class that is initialised on first use. Each get() builds a new mapper
 * through newInstance(), since the mapper needs no dependencies.
 */
package ru.renlero.flex.cysavex.data.model.raw.reason;

import dagger.internal.Factory;

@SuppressWarnings("rawtypes")
public final class ReasonRaw_MapperToReasonEntity_Factory implements Factory<ReasonRaw.MapperToReasonEntity> {
  @Override
  public ReasonRaw.MapperToReasonEntity get() {
    return newInstance();
  }

  public static ReasonRaw_MapperToReasonEntity_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReasonRaw.MapperToReasonEntity newInstance() {
    return new ReasonRaw.MapperToReasonEntity();
  }

  public static final class InstanceHolder {
    private static final ReasonRaw_MapperToReasonEntity_Factory INSTANCE = new ReasonRaw_MapperToReasonEntity_Factory();

    private InstanceHolder() {}
  }
}
