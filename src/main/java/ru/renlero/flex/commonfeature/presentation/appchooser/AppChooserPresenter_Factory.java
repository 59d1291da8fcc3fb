/*
 * Dagger factory that builds an AppChooserPresenter from four providers supplied by
 * CommonFeatureModule. get passes the values of viewProvider and interactorProvider to the
 * constructor. It then sets unknownErrorSender through BasePresenter_MembersInjector and assigns
 * router directly, so neither field is set while the constructor runs. Each get call queries every
 * provider again and returns a new presenter.
 */
package ru.renlero.flex.commonfeature.presentation.appchooser;

import ru.renlero.flex.base.presentation.mvp.BasePresenter_MembersInjector;
import ru.renlero.flex.navigation.core.router.Router;

import app.commonfeature.unreadcount.CommonFeatureModule;

import reporting.UnknownErrorSender;

import app.navigation3.NavigationAppChooserPresenter;

import app.scheduling.SchedulersComponent;

public final class AppChooserPresenter_Factory implements dagger.internal.Factory {
    public final javax.inject.Provider<NavigationAppChooserPresenter> viewProvider;
    public final javax.inject.Provider<SchedulersComponent> interactorProvider;
    public final javax.inject.Provider<UnknownErrorSender> navigatorProvider;
    public final javax.inject.Provider<Router> routerProvider;

    /**
     * Each CommonFeatureModule provider is stored in a field typed by the value it supplies, so
     * these arguments must implement Provider of those types for the assignments to compile.
     */
    public AppChooserPresenter_Factory(CommonFeatureModule.ErrorHandlerProvider viewProvider,
            CommonFeatureModule.SchedulersFactoryProvider interactorProvider,
            CommonFeatureModule.UnknownErrorSenderProvider navigatorProvider,
            CommonFeatureModule.RouterProvider routerProvider) {
        this.viewProvider = viewProvider;
        this.interactorProvider = interactorProvider;
        this.navigatorProvider = navigatorProvider;
        this.routerProvider = routerProvider;
    }

    @Override
    public final Object get() {
        // Only these two values reach the constructor; the other two providers are applied to
        // fields afterwards.
        AppChooserPresenter instance = new AppChooserPresenter(this.viewProvider.get(), this.interactorProvider.get());
        BasePresenter_MembersInjector.injectNavigator(instance, this.navigatorProvider.get());
        instance.router = this.routerProvider.get();
        return instance;
    }
}
