package ru.renlero.flex.base.data;

import me.a_2;

import ru.renlero.flex.base.data.sharedpreferences.NetworkSharedPreferences;

/**
 * Builds a NetworkCallback around the held preferences source. No caching happens here, so each
 * get() creates a new callback.
 */
public final class NetworkCallback_Factory implements hd.c_2<NetworkCallback> {
  private final a_2<NetworkSharedPreferences> networkSharedPreferencesProvider;

  public NetworkCallback_Factory(
      a_2<NetworkSharedPreferences> networkSharedPreferencesProvider) {
    this.networkSharedPreferencesProvider = networkSharedPreferencesProvider;
  }

  @Override
  public NetworkCallback get() {
    // The preferences object is fetched again on every call.
    return newInstance(networkSharedPreferencesProvider.get());
  }

  public static NetworkCallback_Factory create(
      a_2<NetworkSharedPreferences> networkSharedPreferencesProvider) {
    return new NetworkCallback_Factory(networkSharedPreferencesProvider);
  }

  public static NetworkCallback newInstance(NetworkSharedPreferences networkSharedPreferences) {
    return new NetworkCallback(networkSharedPreferences);
  }
}
