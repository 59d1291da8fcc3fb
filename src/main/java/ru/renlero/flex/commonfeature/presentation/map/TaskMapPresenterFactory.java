/*
 * Builds a TaskMapPresenter on each get call. The LocationRequester and SchedulersComponent go to
 * the constructor; then the UnknownErrorSender goes in through
 * BasePresenter_MembersInjector.injectNavigator and the Router is assigned to the router field.
 * The four CommonFeatureModule providers are stored unchanged, so every get asks each provider
 * again. Whether that yields shared or fresh objects depends on those providers.
 */
package ru.renlero.flex.commonfeature.presentation.map;

import app.commonfeature.unreadcount.CommonFeatureModule;

import reporting.UnknownErrorSender;

import dagger.internal.Factory;

import ru.renlero.flex.base.presentation.mvp.BasePresenter_MembersInjector;
import ru.renlero.flex.navigation.core.router.Router;
import ru.renlero.flex.tracking.location.data.LocationRequester;

import app.scheduling.SchedulersComponent;

public final class TaskMapPresenterFactory implements Factory<TaskMapPresenter> {

    public final javax.inject.Provider<LocationRequester> locationDataProvider;
    public final javax.inject.Provider<SchedulersComponent> taskRepositoryProvider;
    public final javax.inject.Provider<UnknownErrorSender> mvpBaseProvider;
    public final javax.inject.Provider<Router> routerProvider;


    public TaskMapPresenterFactory(CommonFeatureModule.DataStoreProvider locationDataProvider,
            CommonFeatureModule.SchedulersFactoryProvider taskRepositoryProvider,
            CommonFeatureModule.UnknownErrorSenderProvider mvpBaseProvider,
            CommonFeatureModule.RouterProvider routerProvider) {
        this.locationDataProvider = locationDataProvider;
        this.taskRepositoryProvider = taskRepositoryProvider;
        this.mvpBaseProvider = mvpBaseProvider;
        this.routerProvider = routerProvider;
    }

    @Override
    public TaskMapPresenter get() {
        // Argument order follows the presenter's constructor: the LocationRequester first, then
        // the SchedulersComponent.
        TaskMapPresenter instance = new TaskMapPresenter(locationDataProvider.get(), taskRepositoryProvider.get());
        BasePresenter_MembersInjector.injectNavigator(instance, mvpBaseProvider.get());
        instance.router = routerProvider.get();
        return instance;
    }
}
