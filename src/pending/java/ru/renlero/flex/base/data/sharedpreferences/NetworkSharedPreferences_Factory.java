package ru.renlero.flex.base.data.sharedpreferences;

import android.content.Context;

import me.a_2;

/**
 * Builds NetworkSharedPreferences from the app context. Nothing is cached, so every get() makes a
 * new store object.
 */
public final class NetworkSharedPreferences_Factory implements hd.c_2<NetworkSharedPreferences> {
  private final a_2<Context> appContextProvider;

  public NetworkSharedPreferences_Factory(a_2<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public NetworkSharedPreferences get() {
    return newInstance(appContextProvider.get());
  }

  public static NetworkSharedPreferences_Factory create(a_2<Context> appContextProvider) {
    return new NetworkSharedPreferences_Factory(appContextProvider);
  }

  public static NetworkSharedPreferences newInstance(Context appContext) {
    return new NetworkSharedPreferences(appContext);
  }
}
