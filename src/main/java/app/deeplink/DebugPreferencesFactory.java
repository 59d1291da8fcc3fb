/*
 * Dagger factory for DeepLinkRouter that mixes constructor and field injection: each get() builds
 * a new router from the resource strings, debug shared preferences and JalvaRexNavigator
 * providers, then fills two fields from the remaining providers before returning it.
 */
package app.deeplink;

import app.error.ErrorReporter;
import app.factory.ResourceStrings;
import app.navigation.home.JalvaRexNavigator;

import dagger.internal.Factory;

import ru.renlero.flex.base.data.sharedpreferences.DebugSharedPreferences;
import ru.renlero.flex.navigation.core.router.Router;

public final class DebugPreferencesFactory implements Factory<DeepLinkRouter> {
    public final javax.inject.Provider<ResourceStrings> accountProvider;
    public final javax.inject.Provider<DebugSharedPreferences> preferencesProvider;
    public final javax.inject.Provider<JalvaRexNavigator> keyProvider;
    public final javax.inject.Provider<Router> routerProvider;
    public final javax.inject.Provider<ErrorReporter> analyticsProvider;

    public DebugPreferencesFactory(javax.inject.Provider accountProvider, javax.inject.Provider<DebugSharedPreferences> preferencesProvider, javax.inject.Provider<JalvaRexNavigator> keyProvider, javax.inject.Provider<Router> routerProvider, javax.inject.Provider analyticsProvider) {
        this.accountProvider = accountProvider;
        this.preferencesProvider = preferencesProvider;
        this.keyProvider = keyProvider;
        this.routerProvider = routerProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public DeepLinkRouter get() {
        DeepLinkRouter instance = new DeepLinkRouter(this.accountProvider.get(), this.preferencesProvider.get(), this.keyProvider.get());
        // router and viewState are set only after construction, so the DeepLinkRouter constructor
        // must not use them; the viewState field receives the ErrorReporter from
        // analyticsProvider.
        instance.router = this.routerProvider.get();
        instance.viewState = this.analyticsProvider.get();
        return instance;
    }
}
