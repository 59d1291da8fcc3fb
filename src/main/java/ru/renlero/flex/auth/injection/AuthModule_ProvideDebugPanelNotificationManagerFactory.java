/*
 * Dagger factory that obtains a DebugPanelNotificationManager from AuthModule. It holds providers
 * for the Context, the system NotificationManager and ResourceStrings. Each get() resolves all
 * three in that order and passes them to the static provideDebugPanelNotificationManager. That
 * method forwards them to AuthModule and fails with NullPointerException on a null result.
 * create() simply constructs a factory from the three providers.
 */
package ru.renlero.flex.auth.injection;

import android.app.NotificationManager;
import android.content.Context;

import dagger.internal.Preconditions;

import app.session.DebugPanelNotificationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.factory.ResourceStrings;

public final class AuthModule_ProvideDebugPanelNotificationManagerFactory implements Factory<DebugPanelNotificationManager> {
    private final Provider<Context> contextProvider;
    private final Provider<NotificationManager> notificationManagerProvider;
    private final Provider<ResourceStrings> stringProvider;

    public AuthModule_ProvideDebugPanelNotificationManagerFactory(Provider<Context> contextProvider, Provider<NotificationManager> notificationManagerProvider, Provider<ResourceStrings> stringProvider) {
        this.contextProvider = contextProvider;
        this.notificationManagerProvider = notificationManagerProvider;
        this.stringProvider = stringProvider;
    }

    @Override
    public DebugPanelNotificationManager get() {
        // Nothing is cached here, so each get() resolves the three providers and calls the module
        // again.
        return AuthModule_ProvideDebugPanelNotificationManagerFactory.provideDebugPanelNotificationManager(this.contextProvider.get(), this.notificationManagerProvider.get(), this.stringProvider.get());
    }

    public static AuthModule_ProvideDebugPanelNotificationManagerFactory create(Provider<Context> contextProvider, Provider<NotificationManager> notificationManagerProvider, Provider<ResourceStrings> stringProvider) {
        return new AuthModule_ProvideDebugPanelNotificationManagerFactory(contextProvider, notificationManagerProvider, stringProvider);
    }

    /**
     * Can be called without a factory instance when the three values are already at hand; the null
     * check still applies.
     */
    public static DebugPanelNotificationManager provideDebugPanelNotificationManager(Context context, NotificationManager notificationManager, ResourceStrings resourceStrings) {
        DebugPanelNotificationManager debugPanelNotificationManager = AuthModule.provideDebugPanelNotificationManager(context, notificationManager, resourceStrings);
        Preconditions.checkNotNullFromProvides(debugPanelNotificationManager);
        return debugPanelNotificationManager;
    }
}
