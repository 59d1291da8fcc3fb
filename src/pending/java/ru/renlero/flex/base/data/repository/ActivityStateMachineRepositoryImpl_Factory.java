package ru.renlero.flex.base.data.repository;

import me.a_2;

import ru.renlero.flex.base.data.sharedpreferences.AppSystemSharedPreferences;
import ru.renlero.flex.base.data.sharedpreferences.NetworkSharedPreferences;

/**
 * Builds ActivityStateMachineRepositoryImpl from the app system and network preference stores. No
 * instance is kept here, so every get() yields a new repository.
 */
public final class ActivityStateMachineRepositoryImpl_Factory implements hd.c_2<ActivityStateMachineRepositoryImpl> {
  private final a_2<AppSystemSharedPreferences> appSystemSharedPreferencesProvider;

  private final a_2<NetworkSharedPreferences> networkSharedPreferencesProvider;

  public ActivityStateMachineRepositoryImpl_Factory(
      a_2<AppSystemSharedPreferences> appSystemSharedPreferencesProvider,
      a_2<NetworkSharedPreferences> networkSharedPreferencesProvider) {
    this.appSystemSharedPreferencesProvider = appSystemSharedPreferencesProvider;
    this.networkSharedPreferencesProvider = networkSharedPreferencesProvider;
  }

  @Override
  public ActivityStateMachineRepositoryImpl get() {
    // Both providers are asked again on every call. Arguments follow constructor order, app system
    // store first.
    return newInstance(appSystemSharedPreferencesProvider.get(), networkSharedPreferencesProvider.get());
  }

  public static ActivityStateMachineRepositoryImpl_Factory create(
      a_2<AppSystemSharedPreferences> appSystemSharedPreferencesProvider,
      a_2<NetworkSharedPreferences> networkSharedPreferencesProvider) {
    return new ActivityStateMachineRepositoryImpl_Factory(appSystemSharedPreferencesProvider, networkSharedPreferencesProvider);
  }

  public static ActivityStateMachineRepositoryImpl newInstance(
      AppSystemSharedPreferences appSystemSharedPreferences,
      NetworkSharedPreferences networkSharedPreferences) {
    return new ActivityStateMachineRepositoryImpl(appSystemSharedPreferences, networkSharedPreferences);
  }
}
