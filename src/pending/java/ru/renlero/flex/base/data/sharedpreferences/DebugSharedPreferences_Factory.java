package ru.renlero.flex.base.data.sharedpreferences;

import android.content.Context;

import me.a_2;

/**
 * Builds DebugSharedPreferences from the app context. Nothing is cached, so every get() makes a
 * new store object.
 */
public final class DebugSharedPreferences_Factory implements hd.c_2<DebugSharedPreferences> {
  private final a_2<Context> appContextProvider;

  public DebugSharedPreferences_Factory(a_2<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public DebugSharedPreferences get() {
    return newInstance(appContextProvider.get());
  }

  public static DebugSharedPreferences_Factory create(a_2<Context> appContextProvider) {
    return new DebugSharedPreferences_Factory(appContextProvider);
  }

  public static DebugSharedPreferences newInstance(Context appContext) {
    return new DebugSharedPreferences(appContext);
  }
}
