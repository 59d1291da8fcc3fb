/*
 * Creates UserPreferencesRepositoryImpl objects for Dagger by combining a UserPreferences and a
 * UserEncryptedPreferences, each taken from its own provider. The constructor and create only
 * store the providers. get() fetches both values and forwards them to newInstance, which calls the
 * repository constructor.
 */
package ru.renlero.flex.base.data.repository;

import javax.inject.Provider;

import ru.renlero.flex.base.data.sharedpreferences.UserEncryptedPreferences;
import ru.renlero.flex.base.data.sharedpreferences.UserPreferences;

public final class UserPreferencesRepositoryImpl_Factory implements dagger.internal.Factory<UserPreferencesRepositoryImpl> {
  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<UserEncryptedPreferences> userEncryptedPreferencesProvider;

  public UserPreferencesRepositoryImpl_Factory(
      Provider<UserPreferences> userPreferencesProvider,
      Provider<UserEncryptedPreferences> userEncryptedPreferencesProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
    this.userEncryptedPreferencesProvider = userEncryptedPreferencesProvider;
  }

  /**
   * Resolves the plain preferences before the encrypted ones. If either provider throws, the
   * exception propagates and no repository is built.
   */
  @Override
  public UserPreferencesRepositoryImpl get() {
    return newInstance(userPreferencesProvider.get(), userEncryptedPreferencesProvider.get());
  }

  public static UserPreferencesRepositoryImpl_Factory create(
      Provider<UserPreferences> userPreferencesProvider,
      Provider<UserEncryptedPreferences> userEncryptedPreferencesProvider) {
    return new UserPreferencesRepositoryImpl_Factory(userPreferencesProvider, userEncryptedPreferencesProvider);
  }

  /**
   * Argument order follows the repository constructor: plain preferences first, encrypted
   * preferences second.
   */
  public static UserPreferencesRepositoryImpl newInstance(UserPreferences userPreferences,
      UserEncryptedPreferences userEncryptedPreferences) {
    return new UserPreferencesRepositoryImpl(userPreferences, userEncryptedPreferences);
  }
}
