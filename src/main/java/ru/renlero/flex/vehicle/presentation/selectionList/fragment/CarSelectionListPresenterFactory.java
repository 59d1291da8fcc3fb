/*
 * Builds a CarSelectionListPresenter on each get() call. The PersonalDataRepository,
 * ResourceStrings and SchedulersComponent values go into its constructor in that order. The
 * UnknownErrorSender value is then passed to BasePresenter_MembersInjector.injectNavigator, and
 * the Router is set on the router field last.
 */
package ru.renlero.flex.vehicle.presentation.selectionList.fragment;

import javax.inject.Provider;

import app.factory.ResourceStrings;

import dagger.internal.Factory;

import reporting.UnknownErrorSender;

import app.car.repository.PersonalDataRepository;

import app.scheduling.SchedulersComponent;

import vehicle.factory.GarageUseCaseFactory;
import vehicle.factory.SelectorFactory;

import ru.renlero.flex.base.presentation.mvp.BasePresenter_MembersInjector;
import ru.renlero.flex.navigation.core.router.Router;

public final class CarSelectionListPresenterFactory implements Factory<CarSelectionListPresenter> {
    public final Provider<PersonalDataRepository> interactorProvider;
    public final Provider<ResourceStrings> errorHandlerProvider;
    public final Provider<SchedulersComponent> selectorProvider;
    public final Provider<UnknownErrorSender> carProvider;
    public final Provider<Router> routerProvider;

    /**
     * Arguments do not map to fields by name: the second argument fills errorHandlerProvider,
     * which supplies the ResourceStrings, and the fourth fills carProvider, which supplies the
     * UnknownErrorSender. The raw Provider parameters are not type-checked, so callers must pass
     * providers of those types in this position order.
     */
    public CarSelectionListPresenterFactory(GarageUseCaseFactory interactorFactory, Provider carProvider, SelectorFactory selectorProvider, Provider errorHandlerProvider, Provider routerProvider) {
        this.interactorProvider = interactorFactory;
        this.errorHandlerProvider = carProvider;
        this.selectorProvider = selectorProvider;
        this.carProvider = errorHandlerProvider;
        this.routerProvider = routerProvider;
    }

    @Override
    public CarSelectionListPresenter get() {
        CarSelectionListPresenter instance = new CarSelectionListPresenter(interactorProvider.get(), errorHandlerProvider.get(), selectorProvider.get());
        BasePresenter_MembersInjector.injectNavigator(instance, carProvider.get());
        instance.router = routerProvider.get();
        return instance;
    }
}
