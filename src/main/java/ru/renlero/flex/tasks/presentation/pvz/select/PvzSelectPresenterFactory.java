/*
 * Produces a selection presenter built from a FeatureFlags value, then completes it with the base
 * navigator and router; each get() yields a new object and pulls one value from each of the three
 * providers.
 */
package ru.renlero.flex.tasks.presentation.pvz.select;

import ru.renlero.flex.base.presentation.mvp.BasePresenter;
import ru.renlero.flex.base.presentation.mvp.BasePresenter_MembersInjector;
import ru.renlero.flex.navigation.core.router.Router;

import app.settings.FeatureFlags;

import reporting.UnknownErrorSender;

public final class PvzSelectPresenterFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<FeatureFlags> pvzRepositoryProvider;
    public final javax.inject.Provider<UnknownErrorSender> mvpDepsProvider;
    public final javax.inject.Provider<Router> routerProvider;

    public PvzSelectPresenterFactory(javax.inject.Provider<FeatureFlags> provider, javax.inject.Provider<UnknownErrorSender> provider2, javax.inject.Provider<Router> provider3) {
        this.pvzRepositoryProvider = provider;
        this.mvpDepsProvider = provider2;
        this.routerProvider = provider3;
    }

    @Override
    public final Object get() {
        // The field named pvzRepositoryProvider supplies FeatureFlags, which is the presenter's
        // only constructor argument.
        BasePresenter pvzSelectPresenter = new PvzSelectPresenter(this.pvzRepositoryProvider.get());
        BasePresenter_MembersInjector.injectNavigator(pvzSelectPresenter, this.mvpDepsProvider.get());
        // Setting the router last means nothing in the constructor may rely on it.
        pvzSelectPresenter.router = this.routerProvider.get();
        return pvzSelectPresenter;
    }
}
