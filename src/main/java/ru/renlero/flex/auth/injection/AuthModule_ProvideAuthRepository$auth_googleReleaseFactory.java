/*
 * Dagger factory that obtains a ScreenState from AuthModule.provideAuthRepository$flex. It stores
 * seven providers. get() resolves each one in the order of the static method's parameters and
 * passes the values to provideAuthRepository$auth_googleRelease. That method calls the module and
 * rejects a null result through Preconditions.checkNotNullFromProvides, so consumers never receive
 * null. create() only wraps the constructor.
 */
package ru.renlero.flex.auth.injection;

import android.content.Context;
import android.webkit.CookieManager;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

import push2.PushTokenManager;

import ru.renlero.flex.auth.data.galronex.GalroNexApi;
import ru.renlero.flex.base.data.Store;
import ru.renlero.flex.base.data.worker.WorkerHelper;

import app.screen.ScreenState;

import app.settings.UserSettingsProvider;

public final class AuthModule_ProvideAuthRepository$auth_googleReleaseFactory implements Factory<ScreenState> {
    private final Provider<Context> contextProvider;
    private final Provider<CookieManager> cookieManagerProvider;
    private final Provider<GalroNexApi> galroNexApiProvider;
    /**
     * Supplies the PushTokenManager, passed as the last argument to the module.
     */
    private final Provider<PushTokenManager> ozonPushTokenManagerProvider;
    private final Provider<Set<Store>> storesProvider;
    private final Provider<UserSettingsProvider> userRepositoryProvider;
    private final Provider<WorkerHelper> workerHelperProvider;

    /**
     * The order here is cookie manager, user settings, stores, worker helper, context, API, push
     * token manager. create() and the static method use the same order, which differs from the
     * field declaration order.
     */
    public AuthModule_ProvideAuthRepository$auth_googleReleaseFactory(Provider<CookieManager> cookieManagerProvider, Provider<UserSettingsProvider> userRepositoryProvider, Provider<Set<Store>> storesProvider, Provider<WorkerHelper> workerHelperProvider, Provider<Context> contextProvider, Provider<GalroNexApi> galroNexApiProvider, Provider<PushTokenManager> ozonPushTokenManagerProvider) {
        this.cookieManagerProvider = cookieManagerProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.storesProvider = storesProvider;
        this.workerHelperProvider = workerHelperProvider;
        this.contextProvider = contextProvider;
        this.galroNexApiProvider = galroNexApiProvider;
        this.ozonPushTokenManagerProvider = ozonPushTokenManagerProvider;
    }

    @Override
    public ScreenState get() {
        // Every provider is called once per get() and nothing is kept, so any sharing of the
        // values is decided by the providers themselves.
        return AuthModule_ProvideAuthRepository$auth_googleReleaseFactory.provideAuthRepository$auth_googleRelease(this.cookieManagerProvider.get(), this.userRepositoryProvider.get(), this.storesProvider.get(), this.workerHelperProvider.get(), this.contextProvider.get(), this.galroNexApiProvider.get(), this.ozonPushTokenManagerProvider.get());
    }

    public static AuthModule_ProvideAuthRepository$auth_googleReleaseFactory create(Provider<CookieManager> cookieManagerProvider, Provider<UserSettingsProvider> userRepositoryProvider, Provider<Set<Store>> storesProvider, Provider<WorkerHelper> workerHelperProvider, Provider<Context> contextProvider, Provider<GalroNexApi> galroNexApiProvider, Provider<PushTokenManager> ozonPushTokenManagerProvider) {
        return new AuthModule_ProvideAuthRepository$auth_googleReleaseFactory(cookieManagerProvider, userRepositoryProvider, storesProvider, workerHelperProvider, contextProvider, galroNexApiProvider, ozonPushTokenManagerProvider);
    }

    public static ScreenState provideAuthRepository$auth_googleRelease(CookieManager cookieManager, UserSettingsProvider userSettingsProvider, Set<Store> set, WorkerHelper workerHelper, Context context, GalroNexApi galroNexApi, PushTokenManager pushTokenManager) {
        ScreenState screenState = AuthModule.provideAuthRepository$flex(cookieManager, userSettingsProvider, set, workerHelper, context, galroNexApi, pushTokenManager);
        // Throws NullPointerException if the module returned null, so a bad @Provides result fails
        // here instead of in a consumer.
        Preconditions.checkNotNullFromProvides(screenState);
        return screenState;
    }
}
