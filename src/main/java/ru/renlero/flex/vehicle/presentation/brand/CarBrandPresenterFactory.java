/*
 * Creates a new CarBrandPresenter on every get() call. The MessageSource from the first provider
 * goes into the constructor, the UnknownErrorSender from the second is passed to
 * BasePresenter_MembersInjector.injectNavigator, and the Router from the third is assigned to the
 * presenter's router field. The constructor only stores the three providers, and each get() calls
 * all three once.
 */
package ru.renlero.flex.vehicle.presentation.brand;

import javax.inject.Provider;

import app.messaging.MessageSource;

import dagger.internal.Factory;

import reporting.UnknownErrorSender;

import vehicle.factory.CarBrandInteractorFactory;
import vehicle.factory.ErrorHandlerFactory;
import vehicle.factory.RouterFactory;

import ru.renlero.flex.base.presentation.mvp.BasePresenter_MembersInjector;
import ru.renlero.flex.navigation.core.router.Router;

public final class CarBrandPresenterFactory implements Factory<CarBrandPresenter> {
    public final Provider<MessageSource> interactorProvider;
    public final Provider<UnknownErrorSender> errorHandlerProvider;
    public final Provider<Router> routerProvider;

    public CarBrandPresenterFactory(CarBrandInteractorFactory interactorFactory, ErrorHandlerFactory errorHandlerProvider, RouterFactory routerProvider) {
        this.interactorProvider = interactorFactory;
        this.errorHandlerProvider = errorHandlerProvider;
        this.routerProvider = routerProvider;
    }

    @Override
    public CarBrandPresenter get() {
        CarBrandPresenter instance = new CarBrandPresenter(interactorProvider.get());
        BasePresenter_MembersInjector.injectNavigator(instance, errorHandlerProvider.get());
        instance.router = routerProvider.get();
        return instance;
    }
}
