/*
 * Produces UserPreferences for Dagger. get() reads the stored Context provider and passes the
 * result to newInstance, which constructs a new UserPreferences per call.
 */
package ru.renlero.flex.base.data.sharedpreferences;

import android.content.Context;

import javax.inject.Provider;

public final class UserPreferences_Factory implements dagger.internal.Factory<UserPreferences> {
  private final Provider<Context> appContextProvider;

  public UserPreferences_Factory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public UserPreferences get() {
    return newInstance(appContextProvider.get());
  }

  public static UserPreferences_Factory create(Provider<Context> appContextProvider) {
    return new UserPreferences_Factory(appContextProvider);
  }

  /**
   * Static path for a Context already in hand. It performs no checks of its own.
   */
  public static UserPreferences newInstance(Context appContext) {
    return new UserPreferences(appContext);
  }
}
