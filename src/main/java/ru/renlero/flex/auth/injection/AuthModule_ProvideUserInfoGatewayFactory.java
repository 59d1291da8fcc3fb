/*
 * Builds the user-info gateway for the auth object graph. get() takes one value from each of four
 * providers (the user-info API, the user settings, the response mapper and the debug preferences)
 * and passes them to the static provideUserInfoGateway. That method forwards to
 * AuthModule.provideUserInfoGateway and throws a NullPointerException if the result is null.
 * Nothing is cached here, so each get() reaches AuthModule again; DaggerAuthComponent wraps this
 * factory in DoubleCheck so that one gateway is kept per component.
 */
package ru.renlero.flex.auth.injection;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renlero.flex.base.data.UserInfoApi;
import ru.renlero.flex.base.data.model.user.UserResponseRaw;
import ru.renlero.flex.base.data.sharedpreferences.DebugSharedPreferences;

import app.settings.UserInfoProvider;
import app.settings.UserSettingsProvider;

public final class AuthModule_ProvideUserInfoGatewayFactory implements Factory<UserInfoProvider> {
    private final Provider<UserInfoApi> userInfoApiProvider;

    private final Provider<UserSettingsProvider> userPreferencesRepositoryProvider;

    private final Provider<UserResponseRaw.MapperToUserResponse> mapperToUserResponseProvider;

    private final Provider<DebugSharedPreferences> debugSharedPreferencesProvider;

    public AuthModule_ProvideUserInfoGatewayFactory(Provider<UserInfoApi> userInfoApiProvider, Provider<UserSettingsProvider> userPreferencesRepositoryProvider, Provider<UserResponseRaw.MapperToUserResponse> mapperToUserResponseProvider, Provider<DebugSharedPreferences> debugSharedPreferencesProvider) {
        this.userInfoApiProvider = userInfoApiProvider;
        this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
        this.mapperToUserResponseProvider = mapperToUserResponseProvider;
        this.debugSharedPreferencesProvider = debugSharedPreferencesProvider;
    }

    @Override
    public UserInfoProvider get() {
        // Calls get() on all four providers in argument order on every call, so providers that
        // build new objects hand over a fresh set of inputs each time.
        return provideUserInfoGateway(userInfoApiProvider.get(), userPreferencesRepositoryProvider.get(), mapperToUserResponseProvider.get(), debugSharedPreferencesProvider.get());
    }

    public static AuthModule_ProvideUserInfoGatewayFactory create(Provider<UserInfoApi> userInfoApiProvider, Provider<UserSettingsProvider> userPreferencesRepositoryProvider, Provider<UserResponseRaw.MapperToUserResponse> mapperToUserResponseProvider, Provider<DebugSharedPreferences> debugSharedPreferencesProvider) {
        return new AuthModule_ProvideUserInfoGatewayFactory(userInfoApiProvider, userPreferencesRepositoryProvider, mapperToUserResponseProvider, debugSharedPreferencesProvider);
    }

    /**
     * Static so the same null check applies whether the inputs come from the four providers or are
     * passed in directly.
     */
    public static UserInfoProvider provideUserInfoGateway(UserInfoApi userInfoApi, UserSettingsProvider userPreferencesRepository, UserResponseRaw.MapperToUserResponse mapperToUserResponse, DebugSharedPreferences debugSharedPreferences) {
        UserInfoProvider result = AuthModule.provideUserInfoGateway(userInfoApi, userPreferencesRepository, mapperToUserResponse, debugSharedPreferences);
        // A null from AuthModule fails here with a NullPointerException instead of reaching the
        // gateway's consumers.
        Preconditions.checkNotNullFromProvides(result);
        return result;
    }
}
