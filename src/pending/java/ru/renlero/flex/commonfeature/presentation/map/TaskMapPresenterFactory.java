package ru.renlero.flex.commonfeature.presentation.map;

import app.commonfeature.unreadcount.CommonFeatureModule;

import errors.UnknownErrorSender;

import hd.c_2;

import ru.renlero.flex.base.presentation.mvp.BasePresenter_MembersInjector;
import ru.renlero.flex.navigation.core.router.Router;
import ru.renlero.flex.tracking.location.data.LocationRequester;

import app.scheduling.SchedulersComponent;

/**
 * Each get call builds a fresh TaskMapPresenter and asks every provider again.
 */
public final class TaskMapPresenterFactory implements c_2 {

    public final me.a_2<LocationRequester> locationDataProvider;
    public final me.a_2<SchedulersComponent> taskRepositoryProvider;
    public final me.a_2<UnknownErrorSender> mvpBaseProvider;
    public final me.a_2<Router> routerProvider;


    public TaskMapPresenterFactory(CommonFeatureModule.LocationRequesterProvider locationDataProvider,
            CommonFeatureModule.SchedulersComponentProvider taskRepositoryProvider,
            CommonFeatureModule.UnknownErrorSenderProvider mvpBaseProvider,
            CommonFeatureModule.RouterProvider routerProvider) {
        this.locationDataProvider = locationDataProvider;
        this.taskRepositoryProvider = taskRepositoryProvider;
        this.mvpBaseProvider = mvpBaseProvider;
        this.routerProvider = routerProvider;
    }

    @Override
    public Object get() {
        // The location requester and schedulers go through the constructor. The error sender and
        // router are assigned only after construction, so the presenter cannot use them inside its
        // constructor.
        TaskMapPresenter instance = new TaskMapPresenter(locationDataProvider.get(), taskRepositoryProvider.get());
        BasePresenter_MembersInjector.injectNavigator(instance, mvpBaseProvider.get());
        instance.router = routerProvider.get();
        return instance;
    }
}
