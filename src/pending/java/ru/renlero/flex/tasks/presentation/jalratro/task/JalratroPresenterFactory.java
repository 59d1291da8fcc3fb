package ru.renlero.flex.tasks.presentation.jalratro.task;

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
import time.ClockService;

/**
 * Every get() creates a new JalratroPresenter with the same wiring as ReturnPresenterFactory, and
 * nothing is cached.
 */
public final class JalratroPresenterFactory implements hd.c_2 {
    public final me.a_2<UnknownErrorSender> mvpProvider;
    public final me.a_2<Router> routerProvider;
    public final me.a_2<TaskStateInteractor> taskDataProvider;
    public final me.a_2<ResourceStrings> taskDetailProvider;
    public final me.a_2<ClockService> taskProvider;
    public final me.a_2<SchedulersComponent> taskRouteProvider;
    public final me.a_2<NavigationAppChooserPresenter> taskSourceProvider;
    public final me.a_2<EditTaskStateMapper> taskStoreProvider;

    public JalratroPresenterFactory(me.a_2<UnknownErrorSender> provider, me.a_2<Router> provider2, me.a_2<TaskStateInteractor> provider3, me.a_2<ResourceStrings> provider4, me.a_2<ClockService> provider5, me.a_2<SchedulersComponent> provider6, me.a_2<NavigationAppChooserPresenter> provider7) {
        this.mvpProvider = provider;
        this.routerProvider = provider2;
        this.taskDataProvider = provider3;
        this.taskDetailProvider = provider4;
        this.taskProvider = provider5;
        // This provider is always the shared InteractorHolder.instance. It is never a constructor
        // argument, so seven parameters fill eight fields.
        this.taskStoreProvider = InteractorProvider.InteractorHolder.instance;
        this.taskRouteProvider = provider6;
        this.taskSourceProvider = provider7;
    }

    @Override
    public final Object get() {
        // The constructor takes no arguments. Every dependency, including the six task fields, is
        // assigned after construction.
        JalratroPresenter jalratroPresenter = new JalratroPresenter();
        BasePresenter_MembersInjector.injectNavigator(jalratroPresenter, this.mvpProvider.get());
        jalratroPresenter.router = this.routerProvider.get();
        TaskInfoMembersInjector.injectTaskRepository(jalratroPresenter, this.taskDataProvider.get());
        TaskInfoMembersInjector.injectTaskResources(jalratroPresenter, this.taskDetailProvider.get());
        TaskInfoMembersInjector.injectTaskSource(jalratroPresenter, this.taskProvider.get());
        TaskInfoMembersInjector.injectTaskStore(jalratroPresenter, this.taskStoreProvider.get());
        TaskInfoMembersInjector.injectTaskRoute(jalratroPresenter, this.taskRouteProvider.get());
        TaskInfoMembersInjector.injectTaskAction(jalratroPresenter, this.taskSourceProvider.get());
        return jalratroPresenter;
    }
}
