/*
 * Builds HuaweiPowerManagerRepository objects, asking the Context provider for a value on every
 * get and passing it to a freshly constructed repository.
 */
package ru.renlero.tracker.performance.powermanager;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HuaweiPowerManagerRepository_Factory implements Factory<HuaweiPowerManagerRepository> {
  private final Provider<Context> contextProvider;

  public HuaweiPowerManagerRepository_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public HuaweiPowerManagerRepository get() {
    return newInstance(contextProvider.get());
  }

  /**
   * Returns a new factory wrapping the given provider; no Context is resolved at this point, only
   * later inside get.
   */
  public static HuaweiPowerManagerRepository_Factory create(Provider<Context> contextProvider) {
    return new HuaweiPowerManagerRepository_Factory(contextProvider);
  }

  public static HuaweiPowerManagerRepository newInstance(Context context) {
    return new HuaweiPowerManagerRepository(context);
  }
}
