/*
 * Builds a JalratroPresenter through a no-argument constructor, then injects everything. The
 * navigator goes through BasePresenter_MembersInjector and the router by direct assignment. Six
 * TaskInfoPresenter fields follow through TaskInfoMembersInjector's static setters: interactor,
 * strings, clock, edit-state mapper, schedulers and navigation app chooser. Seven providers come
 * from the constructor, and the EditTaskStateMapper provider is the static
 * InteractorHolder.instance.
 */
package ru.renlero.flex.tasks.presentation.jalratro.task;

import app.delivery3.TaskStateInteractor;
import reporting.UnknownErrorSender;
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
public final class JalratroPresenterFactory implements dagger.internal.Factory {
    /**
     * Go by each Provider type rather than the name: taskProvider holds the ClockService,
     * taskRouteProvider the SchedulersComponent, and taskSourceProvider the
     * NavigationAppChooserPresenter.
     */
    public final javax.inject.Provider<UnknownErrorSender> mvpProvider;
    public final javax.inject.Provider<Router> routerProvider;
    public final javax.inject.Provider<TaskStateInteractor> taskDataProvider;
    public final javax.inject.Provider<ResourceStrings> taskDetailProvider;
    public final javax.inject.Provider<ClockService> taskProvider;
    public final javax.inject.Provider<SchedulersComponent> taskRouteProvider;
    public final javax.inject.Provider<NavigationAppChooserPresenter> taskSourceProvider;
    public final javax.inject.Provider<EditTaskStateMapper> taskStoreProvider;

    /**
     * There are seven parameters for eight fields: the error sender and router come first, then
     * the five task dependencies in declaration order.
     */
    public JalratroPresenterFactory(javax.inject.Provider<UnknownErrorSender> provider, javax.inject.Provider<Router> provider2, javax.inject.Provider<TaskStateInteractor> provider3, javax.inject.Provider<ResourceStrings> provider4, javax.inject.Provider<ClockService> provider5, javax.inject.Provider<SchedulersComponent> provider6, javax.inject.Provider<NavigationAppChooserPresenter> provider7) {
        this.mvpProvider = provider;
        this.routerProvider = provider2;
        this.taskDataProvider = provider3;
        this.taskDetailProvider = provider4;
        this.taskProvider = provider5;
        // Read from the static holder rather than passed in, so every JalratroPresenter draws its
        // mapper from the same provider object.
        this.taskStoreProvider = InteractorProvider.InteractorHolder.instance;
        this.taskRouteProvider = provider6;
        this.taskSourceProvider = provider7;
    }

    @Override
    public final Object get() {
        // The constructor takes nothing, so every field below stays unset until its injection line
        // runs.
        JalratroPresenter jalratroPresenter = new JalratroPresenter();
        BasePresenter_MembersInjector.injectNavigator(jalratroPresenter, this.mvpProvider.get());
        jalratroPresenter.router = this.routerProvider.get();
        // JalratroPresenter is accepted here as a TaskInfoPresenter. Each setter assigns one
        // distinct field, so reordering these calls changes only the order in which the providers
        // are invoked.
        TaskInfoMembersInjector.injectTaskRepository(jalratroPresenter, this.taskDataProvider.get());
        TaskInfoMembersInjector.injectTaskResources(jalratroPresenter, this.taskDetailProvider.get());
        TaskInfoMembersInjector.injectTaskSource(jalratroPresenter, this.taskProvider.get());
        TaskInfoMembersInjector.injectTaskStore(jalratroPresenter, this.taskStoreProvider.get());
        TaskInfoMembersInjector.injectTaskRoute(jalratroPresenter, this.taskRouteProvider.get());
        TaskInfoMembersInjector.injectTaskAction(jalratroPresenter, this.taskSourceProvider.get());
        return jalratroPresenter;
    }
}
