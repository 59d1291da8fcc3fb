/*
 * Produces DebugSharedPreferences for Dagger from one stored Context provider. Each get() resolves
 * the context anew and builds a fresh DebugSharedPreferences through newInstance.
 */
package ru.renlero.flex.base.data.sharedpreferences;

import android.content.Context;

import javax.inject.Provider;

public final class DebugSharedPreferences_Factory implements dagger.internal.Factory<DebugSharedPreferences> {
  private final Provider<Context> appContextProvider;

  public DebugSharedPreferences_Factory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public DebugSharedPreferences get() {
    return newInstance(appContextProvider.get());
  }

  public static DebugSharedPreferences_Factory create(Provider<Context> appContextProvider) {
    return new DebugSharedPreferences_Factory(appContextProvider);
  }

  /**
   * Static path for callers that hold a Context already. The context is passed to the constructor
   * unchanged.
   */
  public static DebugSharedPreferences newInstance(Context appContext) {
    return new DebugSharedPreferences(appContext);
  }
}
