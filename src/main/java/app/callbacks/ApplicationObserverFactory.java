/*
 * Builds an ApplicationObserver for dependency injection from fourteen providers. The constructor
 * stores thirteen injected providers plus one fixed provider for lifecycle callbacks. Nothing is
 * fetched at construction. Each get() call pulls one value from every provider and passes them all
 * to ApplicationObserver's constructor. Whether those values are new instances or shared ones
 * depends on how each provider is scoped, not on this factory.
 */
package app.callbacks;

import android.content.Context;

import app.di12.ApplicationContextFactory;
import app.di12.RequestOptionsProvider;

import app.broadcast.InternetRequiredReceiver;
import app.callbacks2.LifecycleCallbacks;
import app.di.worker.TrackingDependencies;
import app.location2.GpsRequiredReceiver;
import app.session.DebugPanelNotificationManager;
import app.session.LogoutReceiver;
import app.settings.FeatureFlags;
import app.settings.UserSettingsProvider;
import app.truetime.ScreenCallbacks;
import app.userban.UserBanReceiver;

import ru.renlero.flex.ApplicationObserver;
import ru.renlero.flex.base.data.AnalyticsUserInfoHandler;
import ru.renlero.flex.base.data.NetworkCallback;
import ru.renlero.flex.base.data.ThemeManager;

/**
 * Implements Factory<ApplicationObserver>, so the injection graph calls get() whenever an
 * ApplicationObserver is needed; the factory holds no cached result.
 */
public final class ApplicationObserverFactory implements dagger.internal.Factory<ApplicationObserver> {

    /**
     * Assigned from an ApplicationContextFactory argument, which therefore has to be usable as a
     * Provider of Context.
     */
    public final javax.inject.Provider<Context> contextProvider;

    public final javax.inject.Provider<FeatureFlags> featureFlagsProvider;

    public final javax.inject.Provider<TrackingDependencies> trackingDependenciesProvider;

    public final javax.inject.Provider<UserBanReceiver> userBanReceiverProvider;

    public final javax.inject.Provider<UserSettingsProvider> userSettingsProvider;

    public final javax.inject.Provider<GpsRequiredReceiver> gpsRequiredReceiverProvider;

    public final javax.inject.Provider<NetworkCallback> callbackProvider;

    public final javax.inject.Provider<LogoutReceiver> logoutReceiverProvider;

    public final javax.inject.Provider<DebugPanelNotificationManager> debugPanelNotificationManagerProvider;

    public final javax.inject.Provider<ScreenCallbacks> screenCallbacksProvider;

    public final javax.inject.Provider<AnalyticsUserInfoHandler> handlerProvider;

    public final javax.inject.Provider<InternetRequiredReceiver> internetRequiredReceiverProvider;

    public final javax.inject.Provider<ThemeManager> managerProvider;

    public final javax.inject.Provider<LifecycleCallbacks> lifecycleCallbacksProvider;

    /**
     * Takes thirteen providers, in an order that differs from the field declarations; lifecycle
     * callbacks is the one field without a parameter. Callers must match this parameter order,
     * since several parameters share the Provider type and a swap of two same-typed ones would
     * still compile.
     */
    public ApplicationObserverFactory(ApplicationContextFactory applicationContextFactory, javax.inject.Provider<UserSettingsProvider> settingsProvider, javax.inject.Provider<LogoutReceiver> logoutProvider, javax.inject.Provider<InternetRequiredReceiver> internetProvider, javax.inject.Provider<GpsRequiredReceiver> gpsProvider, javax.inject.Provider<NetworkCallback> networkCallbackProvider, javax.inject.Provider<DebugPanelNotificationManager> debugPanelProvider, javax.inject.Provider<TrackingDependencies> trackingProvider, javax.inject.Provider<ThemeManager> themeManagerProvider, javax.inject.Provider<ScreenCallbacks> screenProvider, javax.inject.Provider<AnalyticsUserInfoHandler> analyticsProvider, javax.inject.Provider<FeatureFlags> flagsProvider, javax.inject.Provider<UserBanReceiver> userBanProvider) {
        // The lifecycle callbacks provider comes from the static INSTANCE in
        // RequestOptionsProvider.InstanceHolder, so every factory built here shares that one
        // provider object.
        RequestOptionsProvider lifecycleCallbacksFactory = RequestOptionsProvider.InstanceHolder.INSTANCE;
        this.contextProvider = applicationContextFactory;
        this.userSettingsProvider = settingsProvider;
        this.lifecycleCallbacksProvider = lifecycleCallbacksFactory;
        this.logoutReceiverProvider = logoutProvider;
        this.internetRequiredReceiverProvider = internetProvider;
        this.gpsRequiredReceiverProvider = gpsProvider;
        this.callbackProvider = networkCallbackProvider;
        this.debugPanelNotificationManagerProvider = debugPanelProvider;
        this.trackingDependenciesProvider = trackingProvider;
        this.managerProvider = themeManagerProvider;
        this.screenCallbacksProvider = screenProvider;
        this.handlerProvider = analyticsProvider;
        this.featureFlagsProvider = flagsProvider;
        this.userBanReceiverProvider = userBanProvider;
    }

    @Override
    public final ApplicationObserver get() {
        // Providers are read in the order of ApplicationObserver's constructor parameters; any
        // provider that throws aborts the build before the observer exists.
        Context context = this.contextProvider.get();
        UserSettingsProvider userSettingsProvider = this.userSettingsProvider.get();
        LifecycleCallbacks lifecycleCallbacks = this.lifecycleCallbacksProvider.get();
        LogoutReceiver logoutReceiver = this.logoutReceiverProvider.get();
        InternetRequiredReceiver internetRequiredReceiver = this.internetRequiredReceiverProvider.get();
        GpsRequiredReceiver gpsRequiredReceiver = this.gpsRequiredReceiverProvider.get();
        NetworkCallback networkCallback = this.callbackProvider.get();
        DebugPanelNotificationManager debugPanelNotificationManager = this.debugPanelNotificationManagerProvider.get();
        TrackingDependencies trackingDependencies = this.trackingDependenciesProvider.get();
        ThemeManager themeManager = this.managerProvider.get();
        ScreenCallbacks screenCallbacks = this.screenCallbacksProvider.get();
        AnalyticsUserInfoHandler analyticsUserInfoHandler = this.handlerProvider.get();
        FeatureFlags featureFlags = this.featureFlagsProvider.get();
        // The argument order must match ApplicationObserver's constructor exactly; the user ban
        // receiver is fetched last, inline.
        return new ApplicationObserver(context, userSettingsProvider, lifecycleCallbacks, logoutReceiver, internetRequiredReceiver, gpsRequiredReceiver, networkCallback, debugPanelNotificationManager, trackingDependencies, themeManager, screenCallbacks, analyticsUserInfoHandler, featureFlags, this.userBanReceiverProvider.get());
    }
}
