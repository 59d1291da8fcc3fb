package ru.renlero.flex.base.data.sharedpreferences;

import android.content.Context;

import me.a_2;

/**
 * Builds UserPreferences from the app context. Every get() makes a new store object.
 */
public final class UserPreferences_Factory implements hd.c_2<UserPreferences> {
  private final a_2<Context> appContextProvider;

  public UserPreferences_Factory(a_2<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public UserPreferences get() {
    return newInstance(appContextProvider.get());
  }

  public static UserPreferences_Factory create(a_2<Context> appContextProvider) {
    return new UserPreferences_Factory(appContextProvider);
  }

  public static UserPreferences newInstance(Context appContext) {
    return new UserPreferences(appContext);
  }
}
