/*
 * Supplies the SDK initializer: get() reads the Application and the AppInfoProvider from their
 * providers and hands them to providesGalroNexInitializer. That method calls AuthModule.INSTANCE
 * and rejects a null result with a NullPointerException.
 */
package ru.renlero.flex.auth.injection;

import android.app.Application;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import app.init.SdkInitializer;

import javax.inject.Provider;

import ru.renlero.flex.base.data.provider.AppInfoProvider;

public final class AuthModule_ProvidesGalroNexInitializerFactory implements Factory<SdkInitializer> {
    private final Provider<Application> applicationProvider;

    private final Provider<AppInfoProvider> appInfoProvider;

    public AuthModule_ProvidesGalroNexInitializerFactory(Provider<Application> applicationProvider, Provider<AppInfoProvider> appInfoProvider) {
        this.applicationProvider = applicationProvider;
        this.appInfoProvider = appInfoProvider;
    }

    @Override
    public SdkInitializer get() {
        // No caching here, so every get() calls into AuthModule again.
        return providesGalroNexInitializer(applicationProvider.get(), appInfoProvider.get());
    }

    public static AuthModule_ProvidesGalroNexInitializerFactory create(Provider<Application> applicationProvider, Provider<AppInfoProvider> appInfoProvider) {
        return new AuthModule_ProvidesGalroNexInitializerFactory(applicationProvider, appInfoProvider);
    }

    public static SdkInitializer providesGalroNexInitializer(Application application, AppInfoProvider appInfoProvider) {
        // Unlike the user-info gateway factory, which calls a static AuthModule method, this one
        // goes through the AuthModule.INSTANCE object.
        SdkInitializer result = AuthModule.INSTANCE.providesGalroNexInitializer(application, appInfoProvider);
        Preconditions.checkNotNullFromProvides(result);
        return result;
    }
}
