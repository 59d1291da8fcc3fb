/*
 * Assembles a CarInfoPresenter each time get() is called, in a fixed order: construct it with the
 * ResourceStrings value, hand the UnknownErrorSender value to
 * BasePresenter_MembersInjector.injectNavigator, then set the public router field from the Router
 * provider. The constructor arguments are kept as providers, so their values are fetched on each
 * get() call rather than when the factory is built.
 */
package ru.renlero.flex.vehicle.presentation.info;

import javax.inject.Provider;

import app.factory.ResourceStrings;

import dagger.internal.Factory;

import reporting.UnknownErrorSender;

import vehicle.factory.DeliveryOrderMapper;
import vehicle.factory.ErrorHandlerFactory;
import vehicle.factory.RouterFactory;

import ru.renlero.flex.base.presentation.mvp.BasePresenter_MembersInjector;
import ru.renlero.flex.navigation.core.router.Router;

public final class CarInfoPresenterFactory implements Factory<CarInfoPresenter> {
    public final Provider<ResourceStrings> interactorProvider;
    public final Provider<UnknownErrorSender> errorHandlerProvider;
    public final Provider<Router> routerProvider;

    public CarInfoPresenterFactory(DeliveryOrderMapper interactorFactory, ErrorHandlerFactory errorHandlerProvider, RouterFactory routerProvider) {
        this.interactorProvider = interactorFactory;
        this.errorHandlerProvider = errorHandlerProvider;
        this.routerProvider = routerProvider;
    }

    @Override
    public CarInfoPresenter get() {
        CarInfoPresenter instance = new CarInfoPresenter(interactorProvider.get());
        BasePresenter_MembersInjector.injectNavigator(instance, errorHandlerProvider.get());
        instance.router = routerProvider.get();
        return instance;
    }
}
