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
 * Provider that builds an ApplicationObserver from injected providers. Every call to get() creates
 * a new observer.
 */
public final class ApplicationObserverFactory implements hd.c_2 {

    public final me.a_2<Context> contextProvider;

    public final me.a_2<FeatureFlags> featureFlagsProvider;

    public final me.a_2<TrackingDependencies> trackingDependenciesProvider;

    public final me.a_2<UserBanReceiver> userBanReceiverProvider;

    public final me.a_2<UserSettingsProvider> userSettingsProvider;

    public final me.a_2<GpsRequiredReceiver> gpsRequiredReceiverProvider;

    public final me.a_2<NetworkCallback> callbackProvider;

    public final me.a_2<LogoutReceiver> logoutReceiverProvider;

    public final me.a_2<DebugPanelNotificationManager> debugPanelNotificationManagerProvider;

    public final me.a_2<ScreenCallbacks> screenCallbacksProvider;

    public final me.a_2<AnalyticsUserInfoHandler> handlerProvider;

    public final me.a_2<InternetRequiredReceiver> internetRequiredReceiverProvider;

    public final me.a_2<ThemeManager> managerProvider;

    public final me.a_2<LifecycleCallbacks> lifecycleCallbacksProvider;

    /**
     * This takes thirteen providers. The lifecycle callbacks provider is not a parameter; it is
     * always the shared RequestOptionsProvider instance.
     */
    public ApplicationObserverFactory(ApplicationContextFactory applicationContextFactory, me.a_2<UserSettingsProvider> settingsProvider, me.a_2<LogoutReceiver> logoutProvider, me.a_2<InternetRequiredReceiver> internetProvider, me.a_2<GpsRequiredReceiver> gpsProvider, me.a_2<NetworkCallback> networkCallbackProvider, me.a_2<DebugPanelNotificationManager> debugPanelProvider, me.a_2<TrackingDependencies> trackingProvider, me.a_2<ThemeManager> themeManagerProvider, me.a_2<ScreenCallbacks> screenProvider, me.a_2<AnalyticsUserInfoHandler> analyticsProvider, me.a_2<FeatureFlags> flagsProvider, me.a_2<UserBanReceiver> userBanProvider) {
        // This singleton supplies LifecycleCallbacks, so every factory uses the same source for
        // them.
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

    /**
     * Each provider is resolved once per call, in the order shown. A provider that fails stops
     * construction before the observer exists.
     */
    @Override
    public final Object get() {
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
        // The arguments must stay in the ApplicationObserver constructor's parameter order.
        // Several have compatible-looking types, so swapping two may still compile.
        return new ApplicationObserver(context, userSettingsProvider, lifecycleCallbacks, logoutReceiver, internetRequiredReceiver, gpsRequiredReceiver, networkCallback, debugPanelNotificationManager, trackingDependencies, themeManager, screenCallbacks, analyticsUserInfoHandler, featureFlags, this.userBanReceiverProvider.get());
    }
}
