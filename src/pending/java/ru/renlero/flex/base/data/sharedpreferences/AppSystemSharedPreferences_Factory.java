package ru.renlero.flex.base.data.sharedpreferences;

import android.content.Context;

import me.a_2;

/**
 * Builds AppSystemSharedPreferences from the app context. Nothing is cached, so every get() makes
 * a new store object.
 */
public final class AppSystemSharedPreferences_Factory implements hd.c_2<AppSystemSharedPreferences> {
  private final a_2<Context> appContextProvider;

  public AppSystemSharedPreferences_Factory(a_2<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public AppSystemSharedPreferences get() {
    return newInstance(appContextProvider.get());
  }

  public static AppSystemSharedPreferences_Factory create(
      a_2<Context> appContextProvider) {
    return new AppSystemSharedPreferences_Factory(appContextProvider);
  }

  public static AppSystemSharedPreferences newInstance(Context appContext) {
    return new AppSystemSharedPreferences(appContext);
  }
}
