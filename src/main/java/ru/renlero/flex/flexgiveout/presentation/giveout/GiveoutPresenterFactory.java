/*
 * Builds a GiveoutPresenter on each get() call from five providers kept in final fields. Three
 * provided values go to the constructor. The UnknownErrorSender and the Router are set afterwards:
 * the first through BasePresenter_MembersInjector.injectNavigator, the second by direct assignment
 * to the presenter's router field.
 */
package ru.renlero.flex.flexgiveout.presentation.giveout;

import app.di.factory.AppComponent;

import app.caltadex.ShiftTaskRepository;

import reporting.UnknownErrorSender;

import app.factory.ResourceStrings;
import app.factory.ModuleProviderFactory;

import dagger.internal.Factory;

import ru.renlero.flex.base.presentation.mvp.BasePresenter_MembersInjector;
import ru.renlero.flex.navigation.core.router.Router;

import app.scheduling.SchedulersComponent;

public final class GiveoutPresenterFactory implements Factory<GiveoutPresenter> {
    public final javax.inject.Provider<ShiftTaskRepository> interactorProvider;
    public final javax.inject.Provider<SchedulersComponent> repositoryProvider;
    public final javax.inject.Provider<ResourceStrings> storageProvider;
    public final javax.inject.Provider<UnknownErrorSender> presenterSetupProvider;
    public final javax.inject.Provider<Router> routerProvider;

    /**
     * Only stores the five providers and calls none of them here, so a failing provider shows up
     * only when get() runs.
     */
    public GiveoutPresenterFactory(javax.inject.Provider interactorProvider,
                                   javax.inject.Provider repositoryProvider,
                                   ModuleProviderFactory storageProvider,
                                   AppComponent.UnknownErrorSenderProvider presenterSetupProvider,
                                   AppComponent.RouterProvider routerProvider) {
        this.interactorProvider = interactorProvider;
        this.repositoryProvider = repositoryProvider;
        this.storageProvider = storageProvider;
        this.presenterSetupProvider = presenterSetupProvider;
        this.routerProvider = routerProvider;
    }

    @Override
    public final GiveoutPresenter get() {
        // Each get() calls every provider exactly once, in the order the fields are declared.
        ShiftTaskRepository interactor = this.interactorProvider.get();
        SchedulersComponent repository = this.repositoryProvider.get();
        ResourceStrings storage = this.storageProvider.get();
        GiveoutPresenter presenter = new GiveoutPresenter(interactor, repository, storage);
        // This step and the router assignment both need the finished object, so they follow
        // construction. The presenter leaves get() with both in place.
        BasePresenter_MembersInjector.injectNavigator(presenter, this.presenterSetupProvider.get());
        presenter.router = this.routerProvider.get();
        return presenter;
    }
}
