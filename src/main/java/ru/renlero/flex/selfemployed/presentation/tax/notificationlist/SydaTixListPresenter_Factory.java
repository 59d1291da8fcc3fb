/*
 * Builds a new SydaTixListPresenter on every get call from a RepositoryBundle. It then injects an
 * UnknownErrorSender through BasePresenter_MembersInjector.injectNavigator and sets the router
 * field; no instance is cached.
 */
package ru.renlero.flex.selfemployed.presentation.tax.notificationlist;

import dagger.internal.Factory;

import reporting.UnknownErrorSender;
import ru.renlero.flex.base.presentation.mvp.BasePresenter_MembersInjector;
import ru.renlero.flex.navigation.core.router.Router;
import app.tax.RepositoryBundle;
import app.tax.RangeSourceFactory;

public final class SydaTixListPresenter_Factory implements Factory {
    public final javax.inject.Provider<UnknownErrorSender> mvpComponent;
    public final javax.inject.Provider<RepositoryBundle> notificationUseCase;
    public final javax.inject.Provider<Router> router;

    /**
     * A RangeSourceFactory serves as the Provider of RepositoryBundle held in notificationUseCase.
     */
    public SydaTixListPresenter_Factory(RangeSourceFactory repositoryBundleProvider, javax.inject.Provider unknownErrorSenderProvider, javax.inject.Provider routerProvider) {
        this.notificationUseCase = repositoryBundleProvider;
        this.mvpComponent = unknownErrorSenderProvider;
        this.router = routerProvider;
    }

    @Override
    public final Object get() {
        SydaTixListPresenter sydaTixListPresenter = new SydaTixListPresenter(this.notificationUseCase.get());
        // Both members are set after the constructor returns, so the presenter cannot use them
        // during construction.
        BasePresenter_MembersInjector.injectNavigator(sydaTixListPresenter, this.mvpComponent.get());
        sydaTixListPresenter.router = this.router.get();
        return sydaTixListPresenter;
    }
}
