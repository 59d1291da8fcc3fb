/*
 * Produces NetworkSharedPreferences for Dagger. A stored Context provider is read on each get(),
 * and newInstance turns that context into a new NetworkSharedPreferences object.
 */
package ru.renlero.flex.base.data.sharedpreferences;

import android.content.Context;

import javax.inject.Provider;

public final class NetworkSharedPreferences_Factory implements dagger.internal.Factory<NetworkSharedPreferences> {
  private final Provider<Context> appContextProvider;

  public NetworkSharedPreferences_Factory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public NetworkSharedPreferences get() {
    return newInstance(appContextProvider.get());
  }

  public static NetworkSharedPreferences_Factory create(Provider<Context> appContextProvider) {
    return new NetworkSharedPreferences_Factory(appContextProvider);
  }

  /**
   * Callable without a factory instance when the Context is already resolved. No provider is read.
   */
  public static NetworkSharedPreferences newInstance(Context appContext) {
    return new NetworkSharedPreferences(appContext);
  }
}
