/*
 * Supplies NetworkCallback objects through Dagger's Factory interface: get asks the stored
 * Provider for a NetworkSharedPreferences and passes it to newInstance, which calls the
 * NetworkCallback constructor.
 */
package ru.renlero.flex.base.data;

import javax.inject.Provider;

import ru.renlero.flex.base.data.sharedpreferences.NetworkSharedPreferences;

public final class NetworkCallback_Factory implements dagger.internal.Factory<NetworkCallback> {
  private final Provider<NetworkSharedPreferences> networkSharedPreferencesProvider;

  public NetworkCallback_Factory(
      Provider<NetworkSharedPreferences> networkSharedPreferencesProvider) {
    this.networkSharedPreferencesProvider = networkSharedPreferencesProvider;
  }

  @Override
  public NetworkCallback get() {
    // The Provider is asked on each call, so every NetworkCallback gets whatever preferences
    // object the Provider yields at that moment.
    return newInstance(networkSharedPreferencesProvider.get());
  }

  public static NetworkCallback_Factory create(
      Provider<NetworkSharedPreferences> networkSharedPreferencesProvider) {
    return new NetworkCallback_Factory(networkSharedPreferencesProvider);
  }

  public static NetworkCallback newInstance(NetworkSharedPreferences networkSharedPreferences) {
    return new NetworkCallback(networkSharedPreferences);
  }
}
