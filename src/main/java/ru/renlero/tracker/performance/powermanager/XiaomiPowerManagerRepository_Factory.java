/*
 * Supplies XiaomiPowerManagerRepository objects; get resolves the Context provider each time and
 * wraps the result in a new repository.
 */
package ru.renlero.tracker.performance.powermanager;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class XiaomiPowerManagerRepository_Factory implements Factory<XiaomiPowerManagerRepository> {
  private final Provider<Context> contextProvider;

  public XiaomiPowerManagerRepository_Factory(Provider<Context> contextProvider) {
    // Only the provider is stored, so constructing the factory needs no Context yet.
    this.contextProvider = contextProvider;
  }

  @Override
  public XiaomiPowerManagerRepository get() {
    return newInstance(contextProvider.get());
  }

  public static XiaomiPowerManagerRepository_Factory create(Provider<Context> contextProvider) {
    return new XiaomiPowerManagerRepository_Factory(contextProvider);
  }

  /**
   * Builds the repository from a Context the caller already holds.
   */
  public static XiaomiPowerManagerRepository newInstance(Context context) {
    return new XiaomiPowerManagerRepository(context);
  }
}
