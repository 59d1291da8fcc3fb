/*
 * Supplies UserGatewayMockImpl objects through Dagger's Factory interface. It holds Providers for
 * the user settings, the raw-to-response user mapper and DebugSharedPreferences. Each get call
 * pulls one value from each Provider and passes them to newInstance, which calls the
 * UserGatewayMockImpl constructor. Unlike UserGatewayImpl_Factory, it requests no UserInfoApi, so
 * building the mock needs no API object.
 */
package ru.renlero.flex.base.data;

import app.settings.UserSettingsProvider;

import javax.inject.Provider;

import ru.renlero.flex.base.data.model.user.UserResponseRaw;
import ru.renlero.flex.base.data.sharedpreferences.DebugSharedPreferences;

public final class UserGatewayMockImpl_Factory implements dagger.internal.Factory<UserGatewayMockImpl> {
  private final Provider<UserSettingsProvider> userPreferencesRepositoryProvider;

  private final Provider<UserResponseRaw.MapperToUserResponse> mapperToUserResponseProvider;

  /**
   * The one dependency here that UserGatewayImpl_Factory does not take.
   */
  private final Provider<DebugSharedPreferences> debugSharedPreferencesProvider;

  public UserGatewayMockImpl_Factory(
      Provider<UserSettingsProvider> userPreferencesRepositoryProvider,
      Provider<UserResponseRaw.MapperToUserResponse> mapperToUserResponseProvider,
      Provider<DebugSharedPreferences> debugSharedPreferencesProvider) {
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
    this.mapperToUserResponseProvider = mapperToUserResponseProvider;
    this.debugSharedPreferencesProvider = debugSharedPreferencesProvider;
  }

  @Override
  public UserGatewayMockImpl get() {
    // Builds a new mock on each call, passing the arguments in the order the mock's constructor
    // expects: settings, then mapper, then debug preferences.
    return newInstance(userPreferencesRepositoryProvider.get(), mapperToUserResponseProvider.get(), debugSharedPreferencesProvider.get());
  }

  public static UserGatewayMockImpl_Factory create(
      Provider<UserSettingsProvider> userPreferencesRepositoryProvider,
      Provider<UserResponseRaw.MapperToUserResponse> mapperToUserResponseProvider,
      Provider<DebugSharedPreferences> debugSharedPreferencesProvider) {
    return new UserGatewayMockImpl_Factory(userPreferencesRepositoryProvider, mapperToUserResponseProvider, debugSharedPreferencesProvider);
  }

  public static UserGatewayMockImpl newInstance(UserSettingsProvider userPreferencesRepository,
      UserResponseRaw.MapperToUserResponse mapperToUserResponse,
      DebugSharedPreferences debugSharedPreferences) {
    return new UserGatewayMockImpl(userPreferencesRepository, mapperToUserResponse, debugSharedPreferences);
  }
}
