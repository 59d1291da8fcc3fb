/*
 * Builds a DeliveryToDoorGiveoutPresenter on each get() call, wired the same way as the giveout
 * presenter. Three provided values go to the constructor. Then an UnknownErrorSender is passed to
 * BasePresenter_MembersInjector.injectNavigator, and a Router is stored in the instance's router
 * field. The five providers sit in public final fields and are called only inside get().
 */
package ru.renlero.flex.flexgiveout.presentation.giveout.deliverytodoor;

import app.di.factory.AppComponent;

import app.caltadex.ShiftTaskRepository;

import reporting.UnknownErrorSender;

import app.factory.ResourceStrings;
import app.factory.ModuleProviderFactory;

import dagger.internal.Factory;

import ru.renlero.flex.base.presentation.mvp.BasePresenter_MembersInjector;
import ru.renlero.flex.navigation.core.router.Router;

import app.scheduling.SchedulersComponent;

public final class DeliveryToDoorGiveoutPresenterFactory implements Factory<DeliveryToDoorGiveoutPresenter> {

    // ----------------------------------------------------------------- Properties

    public final javax.inject.Provider<ShiftTaskRepository> interactorProvider;
    public final javax.inject.Provider<SchedulersComponent> repositoryProvider;
    public final javax.inject.Provider<ResourceStrings>     storageProvider;
    public final javax.inject.Provider<UnknownErrorSender>  presenterSetupProvider;
    public final javax.inject.Provider<Router>              routerProvider;

    // ----------------------------------------------------------------- Construct methods

    public DeliveryToDoorGiveoutPresenterFactory(javax.inject.Provider interactorProvider,
                                                 javax.inject.Provider repositoryProvider,
                                                 ModuleProviderFactory storageProvider,
                                                 AppComponent.UnknownErrorSenderProvider presenterSetupProvider,
                                                 AppComponent.RouterProvider routerProvider) {
        // Just keeps the providers and calls none of them, so each dependency is resolved per
        // get() call rather than once when the factory is made.
        this.interactorProvider = interactorProvider;
        this.repositoryProvider = repositoryProvider;
        this.storageProvider = storageProvider;
        this.presenterSetupProvider = presenterSetupProvider;
        this.routerProvider = routerProvider;
    }

    // ----------------------------------------------------------------- Implement methods

    @Override
    public final DeliveryToDoorGiveoutPresenter get() {
        // Java evaluates arguments left to right, so the interactor, repository and storage
        // providers are each called once, in that order, before the presenter exists.
        DeliveryToDoorGiveoutPresenter instance = new DeliveryToDoorGiveoutPresenter(
                interactorProvider.get(), repositoryProvider.get(), storageProvider.get()
        );
        // Needs the built instance, so it comes after the constructor; the router is assigned
        // right after it.
        BasePresenter_MembersInjector.injectNavigator(instance, presenterSetupProvider.get());
        instance.router = routerProvider.get();
        return instance;
    }

}
