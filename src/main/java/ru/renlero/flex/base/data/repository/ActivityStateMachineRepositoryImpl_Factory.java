/*
 * Builds ActivityStateMachineRepositoryImpl objects for Dagger from two stored providers, one for
 * AppSystemSharedPreferences and one for NetworkSharedPreferences. The constructor and create only
 * keep the providers. Nothing is resolved until get(), which asks each provider for a value and
 * passes the pair to newInstance, and newInstance calls the repository constructor.
 */
package ru.renlero.flex.base.data.repository;

import javax.inject.Provider;

import ru.renlero.flex.base.data.sharedpreferences.AppSystemSharedPreferences;
import ru.renlero.flex.base.data.sharedpreferences.NetworkSharedPreferences;

public final class ActivityStateMachineRepositoryImpl_Factory implements dagger.internal.Factory<ActivityStateMachineRepositoryImpl> {
  private final Provider<AppSystemSharedPreferences> appSystemSharedPreferencesProvider;

  private final Provider<NetworkSharedPreferences> networkSharedPreferencesProvider;

  public ActivityStateMachineRepositoryImpl_Factory(
      Provider<AppSystemSharedPreferences> appSystemSharedPreferencesProvider,
      Provider<NetworkSharedPreferences> networkSharedPreferencesProvider) {
    this.appSystemSharedPreferencesProvider = appSystemSharedPreferencesProvider;
    this.networkSharedPreferencesProvider = networkSharedPreferencesProvider;
  }

  /**
   * Resolves the app-system preferences first and the network preferences second, matching the
   * constructor's parameter order. Each call builds a new repository. Whether two repositories
   * share preference objects depends on what the providers return.
   */
  @Override
  public ActivityStateMachineRepositoryImpl get() {
    return newInstance(appSystemSharedPreferencesProvider.get(), networkSharedPreferencesProvider.get());
  }

  public static ActivityStateMachineRepositoryImpl_Factory create(
      Provider<AppSystemSharedPreferences> appSystemSharedPreferencesProvider,
      Provider<NetworkSharedPreferences> networkSharedPreferencesProvider) {
    return new ActivityStateMachineRepositoryImpl_Factory(appSystemSharedPreferencesProvider, networkSharedPreferencesProvider);
  }

  /**
   * Static path for callers that already hold both preference objects, so no provider is involved.
   */
  public static ActivityStateMachineRepositoryImpl newInstance(
      AppSystemSharedPreferences appSystemSharedPreferences,
      NetworkSharedPreferences networkSharedPreferences) {
    return new ActivityStateMachineRepositoryImpl(appSystemSharedPreferences, networkSharedPreferences);
  }
}
