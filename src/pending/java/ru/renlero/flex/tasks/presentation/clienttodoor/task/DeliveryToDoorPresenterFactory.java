package ru.renlero.flex.tasks.presentation.clienttodoor.task;

import app.delivery3.TaskStateInteractor;
import errors.UnknownErrorSender;
import app.di.interactor.EditTaskStateMapper;
import app.di.interactor.InteractorProvider;
import app.navigation3.NavigationAppChooserPresenter;
import app.factory.ResourceStrings;
import ru.renlero.flex.base.presentation.mvp.BasePresenter_MembersInjector;
import ru.renlero.flex.navigation.core.router.Router;
import ru.renlero.flex.tasks.presentation.common.TaskInfoMembersInjector;
import app.scheduling.SchedulersComponent;
import app.settings.UserSettingsProvider;
import time.ClockService;

/**
 * Every get() creates a new DeliveryToDoorPresenter with the same wiring as
 * DeliveryPresenterFactory, and nothing is cached.
 */
public final class DeliveryToDoorPresenterFactory implements hd.c_2 {
    public final me.a_2<UserSettingsProvider> deliveryInfoProvider;
    public final me.a_2<UnknownErrorSender> mvpProvider;
    public final me.a_2<Router> routerProvider;
    public final me.a_2<TaskStateInteractor> taskDataProvider;
    public final me.a_2<ResourceStrings> taskDetailProvider;
    public final me.a_2<ClockService> taskProvider;
    public final me.a_2<SchedulersComponent> taskRouteProvider;
    public final me.a_2<NavigationAppChooserPresenter> taskSourceProvider;
    public final me.a_2<EditTaskStateMapper> taskStoreProvider;

    public DeliveryToDoorPresenterFactory(me.a_2<UserSettingsProvider> provider, me.a_2<UnknownErrorSender> provider2, me.a_2<Router> provider3, me.a_2<TaskStateInteractor> provider4, me.a_2<ResourceStrings> provider5, me.a_2<ClockService> provider6, me.a_2<SchedulersComponent> provider7, me.a_2<NavigationAppChooserPresenter> provider8) {
        this.deliveryInfoProvider = provider;
        this.mvpProvider = provider2;
        this.routerProvider = provider3;
        this.taskDataProvider = provider4;
        this.taskDetailProvider = provider5;
        this.taskProvider = provider6;
        // The EditTaskStateMapper provider is always the shared InteractorHolder.instance. It is
        // not a constructor parameter, so callers cannot replace it.
        this.taskStoreProvider = InteractorProvider.InteractorHolder.instance;
        this.taskRouteProvider = provider7;
        this.taskSourceProvider = provider8;
    }

    @Override
    public final Object get() {
        // Only the UserSettingsProvider reaches the constructor. The navigator, router and the six
        // task fields are assigned after it returns.
        DeliveryToDoorPresenter deliveryToDoorPresenter = new DeliveryToDoorPresenter(this.deliveryInfoProvider.get());
        BasePresenter_MembersInjector.injectNavigator(deliveryToDoorPresenter, this.mvpProvider.get());
        deliveryToDoorPresenter.router = this.routerProvider.get();
        // Each injector writes the field of its argument type, whatever the method name says. For
        // example, injectTaskRoute sets the SchedulersComponent and injectTaskStore sets the
        // EditTaskStateMapper.
        TaskInfoMembersInjector.injectTaskRepository(deliveryToDoorPresenter, this.taskDataProvider.get());
        TaskInfoMembersInjector.injectTaskResources(deliveryToDoorPresenter, this.taskDetailProvider.get());
        TaskInfoMembersInjector.injectTaskSource(deliveryToDoorPresenter, this.taskProvider.get());
        TaskInfoMembersInjector.injectTaskStore(deliveryToDoorPresenter, this.taskStoreProvider.get());
        TaskInfoMembersInjector.injectTaskRoute(deliveryToDoorPresenter, this.taskRouteProvider.get());
        TaskInfoMembersInjector.injectTaskAction(deliveryToDoorPresenter, this.taskSourceProvider.get());
        return deliveryToDoorPresenter;
    }
}
