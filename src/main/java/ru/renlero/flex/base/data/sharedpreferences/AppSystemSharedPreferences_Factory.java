/*
 * Produces AppSystemSharedPreferences for Dagger from a single Context provider. get() reads the
 * context at call time and passes it to newInstance, which constructs a new
 * AppSystemSharedPreferences on every call.
 */
package ru.renlero.flex.base.data.sharedpreferences;

import android.content.Context;

import javax.inject.Provider;

public final class AppSystemSharedPreferences_Factory implements dagger.internal.Factory<AppSystemSharedPreferences> {
  private final Provider<Context> appContextProvider;

  public AppSystemSharedPreferences_Factory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public AppSystemSharedPreferences get() {
    return newInstance(appContextProvider.get());
  }

  public static AppSystemSharedPreferences_Factory create(
      Provider<Context> appContextProvider) {
    return new AppSystemSharedPreferences_Factory(appContextProvider);
  }

  /**
   * Used directly when a Context is already at hand, bypassing the provider.
   */
  public static AppSystemSharedPreferences newInstance(Context appContext) {
    return new AppSystemSharedPreferences(appContext);
  }
}
