/*
 * Supplies NtpModelRaw.MapperToNtpModel instances to Dagger. The mapper takes no dependencies, so
 * a single factory kept in InstanceHolder is reused while get() creates a new mapper on each call.
 */
package ru.renlero.flex.truetime.data.model.raw;

import dagger.internal.Factory;

public final class NtpModelRaw_MapperToNtpModel_Factory implements Factory<NtpModelRaw.MapperToNtpModel> {
  @Override
  public NtpModelRaw.MapperToNtpModel get() {
    return newInstance();
  }

  public static NtpModelRaw_MapperToNtpModel_Factory create() {
    // Returns the shared factory rather than allocating one per request.
    return InstanceHolder.INSTANCE;
  }

  public static NtpModelRaw.MapperToNtpModel newInstance() {
    return new NtpModelRaw.MapperToNtpModel();
  }

  public static final class InstanceHolder {
    private static final NtpModelRaw_MapperToNtpModel_Factory INSTANCE = new NtpModelRaw_MapperToNtpModel_Factory();

    private InstanceHolder() {}
  }
}
