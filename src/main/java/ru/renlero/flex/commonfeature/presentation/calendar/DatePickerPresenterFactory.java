/*
 * Builds a DatePickerPresenter through Dagger's raw Factory interface, so get returns Object and
 * callers must cast the result. Each get call creates a new presenter with no constructor
 * arguments. It then passes the UnknownErrorSender to
 * BasePresenter_MembersInjector.injectNavigator and sets the router field, so both arrive only
 * after construction.
 */
package ru.renlero.flex.commonfeature.presentation.calendar;

import app.commonfeature.unreadcount.CommonFeatureModule;

import reporting.UnknownErrorSender;

import dagger.internal.Factory;

import ru.renlero.flex.base.presentation.mvp.BasePresenter_MembersInjector;
import ru.renlero.flex.navigation.core.router.Router;

public final class DatePickerPresenterFactory implements Factory {

    public final javax.inject.Provider<UnknownErrorSender> interactorProvider;
    public final javax.inject.Provider<Router> routerProvider;

    public DatePickerPresenterFactory(CommonFeatureModule.UnknownErrorSenderProvider interactorProvider,
            CommonFeatureModule.RouterProvider routerProvider) {
        this.interactorProvider = interactorProvider;
        this.routerProvider = routerProvider;
    }

    @Override
    public Object get() {
        DatePickerPresenter instance = new DatePickerPresenter();
        BasePresenter_MembersInjector.injectNavigator(instance, this.interactorProvider.get());
        instance.router = this.routerProvider.get();
        return instance;
    }
}
