/*
 * Supplies UserGatewayImpl objects through Dagger's Factory interface. Three Providers are kept
 * from construction: one for the user info API, one for the user settings and one for the
 * raw-to-response user mapper. Each get call pulls one value from each Provider and passes them to
 * newInstance, which calls the UserGatewayImpl constructor. create and the constructor do the same
 * thing.
 */
package ru.renlero.flex.base.data;

import app.settings.UserSettingsProvider;

import javax.inject.Provider;

import ru.renlero.flex.base.data.model.user.UserResponseRaw;

public final class UserGatewayImpl_Factory implements dagger.internal.Factory<UserGatewayImpl> {
  private final Provider<UserInfoApi> userApiProvider;

  private final Provider<UserSettingsProvider> userPreferencesRepositoryProvider;

  private final Provider<UserResponseRaw.MapperToUserResponse> mapperToUserResponseProvider;

  public UserGatewayImpl_Factory(Provider<UserInfoApi> userApiProvider,
      Provider<UserSettingsProvider> userPreferencesRepositoryProvider,
      Provider<UserResponseRaw.MapperToUserResponse> mapperToUserResponseProvider) {
    this.userApiProvider = userApiProvider;
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
    this.mapperToUserResponseProvider = mapperToUserResponseProvider;
  }

  @Override
  public UserGatewayImpl get() {
    // Providers are queried left to right, the API first, then the settings, then the mapper, so a
    // new gateway with freshly provided dependencies is built on every call.
    return newInstance(userApiProvider.get(), userPreferencesRepositoryProvider.get(), mapperToUserResponseProvider.get());
  }

  public static UserGatewayImpl_Factory create(Provider<UserInfoApi> userApiProvider,
      Provider<UserSettingsProvider> userPreferencesRepositoryProvider,
      Provider<UserResponseRaw.MapperToUserResponse> mapperToUserResponseProvider) {
    return new UserGatewayImpl_Factory(userApiProvider, userPreferencesRepositoryProvider, mapperToUserResponseProvider);
  }

  public static UserGatewayImpl newInstance(UserInfoApi userApi,
      UserSettingsProvider userPreferencesRepository,
      UserResponseRaw.MapperToUserResponse mapperToUserResponse) {
    return new UserGatewayImpl(userApi, userPreferencesRepository, mapperToUserResponse);
  }
}
