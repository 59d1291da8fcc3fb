package ru.renlero.flex.tasks.presentation.clientdelivery.task;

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
 * Every get() creates a new DeliveryPresenter and pulls a fresh value from each provider. Any
 * sharing between presenters comes only from the providers passed in.
 */
public final class DeliveryPresenterFactory implements hd.c_2 {
    public final me.a_2<UserSettingsProvider> deliveryInfoProvider;
    public final me.a_2<UnknownErrorSender> mvpProvider;
    public final me.a_2<Router> routerProvider;
    public final me.a_2<TaskStateInteractor> taskDataProvider;
    public final me.a_2<ResourceStrings> taskDetailProvider;
    public final me.a_2<ClockService> taskProvider;
    public final me.a_2<SchedulersComponent> taskRouteProvider;
    public final me.a_2<NavigationAppChooserPresenter> taskSourceProvider;
    public final me.a_2<EditTaskStateMapper> taskStoreProvider;

    public DeliveryPresenterFactory(me.a_2<UserSettingsProvider> provider, me.a_2<UnknownErrorSender> provider2, me.a_2<Router> provider3, me.a_2<TaskStateInteractor> provider4, me.a_2<ResourceStrings> provider5, me.a_2<ClockService> provider6, me.a_2<SchedulersComponent> provider7, me.a_2<NavigationAppChooserPresenter> provider8) {
        this.deliveryInfoProvider = provider;
        this.mvpProvider = provider2;
        this.routerProvider = provider3;
        this.taskDataProvider = provider4;
        this.taskDetailProvider = provider5;
        this.taskProvider = provider6;
        // This provider is not a constructor argument. It is always the shared
        // InteractorHolder.instance, so every factory built this way hands out the same
        // EditTaskStateMapper source.
        this.taskStoreProvider = InteractorProvider.InteractorHolder.instance;
        this.taskRouteProvider = provider7;
        this.taskSourceProvider = provider8;
    }

    @Override
    public final Object get() {
        // Only the UserSettingsProvider goes through the constructor. Every other dependency is
        // written into fields afterwards, so the constructor cannot rely on them.
        DeliveryPresenter deliveryPresenter = new DeliveryPresenter(this.deliveryInfoProvider.get());
        BasePresenter_MembersInjector.injectNavigator(deliveryPresenter, this.mvpProvider.get());
        deliveryPresenter.router = this.routerProvider.get();
        // Each injector sets the field named by its argument type, not by the method name. For
        // example, injectTaskSource takes the ClockService and injectTaskAction takes the
        // NavigationAppChooserPresenter.
        TaskInfoMembersInjector.injectTaskRepository(deliveryPresenter, this.taskDataProvider.get());
        TaskInfoMembersInjector.injectTaskResources(deliveryPresenter, this.taskDetailProvider.get());
        TaskInfoMembersInjector.injectTaskSource(deliveryPresenter, this.taskProvider.get());
        TaskInfoMembersInjector.injectTaskStore(deliveryPresenter, this.taskStoreProvider.get());
        TaskInfoMembersInjector.injectTaskRoute(deliveryPresenter, this.taskRouteProvider.get());
        TaskInfoMembersInjector.injectTaskAction(deliveryPresenter, this.taskSourceProvider.get());
        return deliveryPresenter;
    }
}
