/*
 * Supplies AnalyticsUserInfoHandler objects through Dagger's Factory interface: the constructor
 * keeps a Provider of UserSettingsProvider, and each get call asks that Provider for a settings
 * object and hands it to newInstance, which runs the handler constructor.
 */
package ru.renlero.flex.base.data;

import app.settings.UserSettingsProvider;

import javax.inject.Provider;

public final class AnalyticsUserInfoHandler_Factory implements dagger.internal.Factory<AnalyticsUserInfoHandler> {
  private final Provider<UserSettingsProvider> userPreferencesRepositoryProvider;

  public AnalyticsUserInfoHandler_Factory(
      Provider<UserSettingsProvider> userPreferencesRepositoryProvider) {
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
  }

  @Override
  public AnalyticsUserInfoHandler get() {
    // Builds a fresh handler on every call; this class caches nothing.
    return newInstance(userPreferencesRepositoryProvider.get());
  }

  public static AnalyticsUserInfoHandler_Factory create(
      Provider<UserSettingsProvider> userPreferencesRepositoryProvider) {
    return new AnalyticsUserInfoHandler_Factory(userPreferencesRepositoryProvider);
  }

  public static AnalyticsUserInfoHandler newInstance(UserSettingsProvider userPreferencesRepository) {
    return new AnalyticsUserInfoHandler(userPreferencesRepository);
  }
}
