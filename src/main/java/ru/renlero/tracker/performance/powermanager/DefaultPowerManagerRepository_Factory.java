/*
 * Creates DefaultPowerManagerRepository objects from an Android Context provider; the Context is
 * fetched on each get call and a new repository is built every time.
 */
package ru.renlero.tracker.performance.powermanager;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultPowerManagerRepository_Factory implements Factory<DefaultPowerManagerRepository> {
  private final Provider<Context> contextProvider;

  public DefaultPowerManagerRepository_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DefaultPowerManagerRepository get() {
    return newInstance(contextProvider.get());
  }

  public static DefaultPowerManagerRepository_Factory create(Provider<Context> contextProvider) {
    return new DefaultPowerManagerRepository_Factory(contextProvider);
  }

  /**
   * Takes an already resolved Context and hands it to the repository's constructor unchanged.
   */
  public static DefaultPowerManagerRepository newInstance(Context context) {
    return new DefaultPowerManagerRepository(context);
  }
}
