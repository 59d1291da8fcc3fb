/*
 * Dagger factory that gets a GalroNexApi from AuthModule.provideGalroNexApi$flex using a Gson and
 * an AppInfoProvider. get() resolves both providers, Gson first, and hands them to the static
 * provide method. That method rejects a null result with Preconditions.checkNotNullFromProvides.
 */
package ru.renlero.flex.auth.injection;

import com.google.gson.Gson;
import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renlero.flex.auth.data.galronex.GalroNexApi;
import ru.renlero.flex.base.data.provider.AppInfoProvider;

public final class AuthModule_ProvideGalroNexApi$auth_googleReleaseFactory implements Factory<GalroNexApi> {
    private final Provider<AppInfoProvider> appInfoProvider;
    private final Provider<Gson> gsonProvider;

    /**
     * The order is Gson then AppInfoProvider, matching create() and the static method, while the
     * fields are declared the other way round.
     */
    public AuthModule_ProvideGalroNexApi$auth_googleReleaseFactory(Provider<Gson> gsonProvider, Provider<AppInfoProvider> appInfoProvider) {
        this.gsonProvider = gsonProvider;
        this.appInfoProvider = appInfoProvider;
    }

    @Override
    public GalroNexApi get() {
        // No instance is kept, so every call goes through the module again.
        return AuthModule_ProvideGalroNexApi$auth_googleReleaseFactory.provideGalroNexApi$auth_googleRelease(this.gsonProvider.get(), this.appInfoProvider.get());
    }

    public static AuthModule_ProvideGalroNexApi$auth_googleReleaseFactory create(Provider<Gson> gsonProvider, Provider<AppInfoProvider> appInfoProvider) {
        return new AuthModule_ProvideGalroNexApi$auth_googleReleaseFactory(gsonProvider, appInfoProvider);
    }

    public static GalroNexApi provideGalroNexApi$auth_googleRelease(Gson gson, AppInfoProvider appInfoProvider) {
        GalroNexApi galroNexApi = AuthModule.provideGalroNexApi$flex(gson, appInfoProvider);
        Preconditions.checkNotNullFromProvides(galroNexApi);
        return galroNexApi;
    }
}
