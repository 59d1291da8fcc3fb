package ru.renlero.flex.base.data;

import app.settings.UserSettingsProvider;

import me.a_2;

/**
 * Builds an AnalyticsUserInfoHandler from the held settings source. Every get() calls newInstance,
 * so each call creates a new handler and nothing is cached here.
 */
public final class AnalyticsUserInfoHandler_Factory implements hd.c_2<AnalyticsUserInfoHandler> {
  private final a_2<UserSettingsProvider> userPreferencesRepositoryProvider;

  public AnalyticsUserInfoHandler_Factory(
      a_2<UserSettingsProvider> userPreferencesRepositoryProvider) {
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
  }

  @Override
  public AnalyticsUserInfoHandler get() {
    // The settings source is read again on every call, never stored.
    return newInstance(userPreferencesRepositoryProvider.get());
  }

  public static AnalyticsUserInfoHandler_Factory create(
      a_2<UserSettingsProvider> userPreferencesRepositoryProvider) {
    return new AnalyticsUserInfoHandler_Factory(userPreferencesRepositoryProvider);
  }

  public static AnalyticsUserInfoHandler newInstance(UserSettingsProvider userPreferencesRepository) {
    return new AnalyticsUserInfoHandler(userPreferencesRepository);
  }
}
