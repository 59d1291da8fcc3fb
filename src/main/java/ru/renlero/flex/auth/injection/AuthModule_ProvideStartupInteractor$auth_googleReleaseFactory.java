/*
 * Dagger factory that gets a UserRepository from AuthModule.provideStartupInteractor$flex. It
 * combines a UserInfoProvider, a UserSettingsProvider, a SyncController and a PushTokenManager.
 * get() resolves them in that order and forwards them to the static provide method. That method
 * throws NullPointerException if the module returns null.
 */
package ru.renlero.flex.auth.injection;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

import push2.PushTokenManager;

import app.settings.UserInfoProvider;
import app.settings.UserSettingsProvider;

import app.startup2.SyncController;
import app.startup2.UserRepository;

public final class AuthModule_ProvideStartupInteractor$auth_googleReleaseFactory implements Factory<UserRepository> {
    private final Provider<PushTokenManager> ozonPushTokenManagerProvider;
    /**
     * Supplies the SyncController, which the module receives as its third argument.
     */
    private final Provider<SyncController> startupRepositoryProvider;
    private final Provider<UserInfoProvider> userGatewayProvider;
    private final Provider<UserSettingsProvider> userPreferencesRepositoryProvider;

    /**
     * The argument order is user info, user settings, sync controller, push token manager, and
     * create() and the static method keep the same order.
     */
    public AuthModule_ProvideStartupInteractor$auth_googleReleaseFactory(Provider<UserInfoProvider> userGatewayProvider, Provider<UserSettingsProvider> userPreferencesRepositoryProvider, Provider<SyncController> startupRepositoryProvider, Provider<PushTokenManager> ozonPushTokenManagerProvider) {
        this.userGatewayProvider = userGatewayProvider;
        this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
        this.startupRepositoryProvider = startupRepositoryProvider;
        this.ozonPushTokenManagerProvider = ozonPushTokenManagerProvider;
    }

    @Override
    public UserRepository get() {
        // Each provider is read once per call, so the module is asked for a UserRepository every
        // time.
        return AuthModule_ProvideStartupInteractor$auth_googleReleaseFactory.provideStartupInteractor$auth_googleRelease(this.userGatewayProvider.get(), this.userPreferencesRepositoryProvider.get(), this.startupRepositoryProvider.get(), this.ozonPushTokenManagerProvider.get());
    }

    public static AuthModule_ProvideStartupInteractor$auth_googleReleaseFactory create(Provider<UserInfoProvider> userGatewayProvider, Provider<UserSettingsProvider> userPreferencesRepositoryProvider, Provider<SyncController> startupRepositoryProvider, Provider<PushTokenManager> ozonPushTokenManagerProvider) {
        return new AuthModule_ProvideStartupInteractor$auth_googleReleaseFactory(userGatewayProvider, userPreferencesRepositoryProvider, startupRepositoryProvider, ozonPushTokenManagerProvider);
    }

    public static UserRepository provideStartupInteractor$auth_googleRelease(UserInfoProvider userInfoProvider, UserSettingsProvider userSettingsProvider, SyncController syncController, PushTokenManager pushTokenManager) {
        UserRepository userRepository = AuthModule.provideStartupInteractor$flex(userInfoProvider, userSettingsProvider, syncController, pushTokenManager);
        // A null from the module throws NullPointerException here, so dependents never receive a
        // null UserRepository.
        Preconditions.checkNotNullFromProvides(userRepository);
        return userRepository;
    }
}
