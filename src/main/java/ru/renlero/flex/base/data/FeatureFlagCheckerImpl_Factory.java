/*
 * Supplies FeatureFlagCheckerImpl objects through Dagger's Factory interface: the stored Provider
 * of UserSettingsProvider is queried on each get call, and its result goes to newInstance, which
 * calls the checker constructor directly.
 */
package ru.renlero.flex.base.data;

import app.settings.UserSettingsProvider;

import javax.inject.Provider;

public final class FeatureFlagCheckerImpl_Factory implements dagger.internal.Factory<FeatureFlagCheckerImpl> {
  private final Provider<UserSettingsProvider> userPreferencesRepositoryProvider;

  public FeatureFlagCheckerImpl_Factory(
      Provider<UserSettingsProvider> userPreferencesRepositoryProvider) {
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
  }

  @Override
  public FeatureFlagCheckerImpl get() {
    return newInstance(userPreferencesRepositoryProvider.get());
  }

  public static FeatureFlagCheckerImpl_Factory create(
      Provider<UserSettingsProvider> userPreferencesRepositoryProvider) {
    return new FeatureFlagCheckerImpl_Factory(userPreferencesRepositoryProvider);
  }

  /**
   * Static, so callers that already hold a settings object can build a checker without a Provider
   * or a factory instance.
   */
  public static FeatureFlagCheckerImpl newInstance(
      UserSettingsProvider userPreferencesRepository) {
    return new FeatureFlagCheckerImpl(userPreferencesRepository);
  }
}
