/*
 * Produces a seller pickup detail presenter from an interactor, a SellerCargoMapper and resource
 * strings, then completes it with the base navigator and router. Four providers come from the
 * caller, and the mapper provider is read from a static holder; each get() makes a new presenter.
 */
package ru.renlero.flex.tasks.presentation.seller.detail;

import ru.renlero.flex.base.presentation.mvp.BasePresenter;
import ru.renlero.flex.base.presentation.mvp.BasePresenter_MembersInjector;
import ru.renlero.flex.navigation.core.router.Router;

import app.delivery3.TaskStateInteractor;

import app.mapping.SellerCargoMapper;
import app.mapping.SellerCargoMapperProvider;

import app.factory.ResourceStrings;

import reporting.UnknownErrorSender;

public final class SellerPickupDetailPresenterFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<TaskStateInteractor> sessionProvider;
    public final javax.inject.Provider<SellerCargoMapper> addressProvider;
    public final javax.inject.Provider<ResourceStrings> resourcesProvider;
    public final javax.inject.Provider<UnknownErrorSender> mvpDepsProvider;
    public final javax.inject.Provider<Router> routerProvider;

    /**
     * The four parameters are raw Provider types matched by position: TaskStateInteractor,
     * ResourceStrings, error sender, Router; a swapped argument still compiles.
     */
    public SellerPickupDetailPresenterFactory(javax.inject.Provider sessionProvider,
                                              javax.inject.Provider resourcesProvider,
                                              javax.inject.Provider mvpDepsProvider,
                                              javax.inject.Provider routerProvider) {
        // The mapper provider is taken from SellerCargoMapperProvider.Holder.instance when this
        // factory is constructed, not from any caller.
        this.addressProvider = SellerCargoMapperProvider.Holder.instance;
        this.sessionProvider = sessionProvider;
        this.resourcesProvider = resourcesProvider;
        this.mvpDepsProvider = mvpDepsProvider;
        this.routerProvider = routerProvider;
    }

    @Override
    public final Object get() {
        // The mapper goes second, between the interactor and the strings.
        BasePresenter basePresenter = new SellerPickupDetailPresenter(
                this.sessionProvider.get(),
                this.addressProvider.get(),
                this.resourcesProvider.get());
        BasePresenter_MembersInjector.injectNavigator(basePresenter, this.mvpDepsProvider.get());
        basePresenter.router = this.routerProvider.get();
        return basePresenter;
    }
}
