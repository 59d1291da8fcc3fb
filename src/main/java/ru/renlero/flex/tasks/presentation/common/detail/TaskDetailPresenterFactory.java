/*
 * Builds a TaskDetailPresenter. Its TaskStateInteractor, SchedulersComponent and ResourceStrings
 * go through its constructor. The navigator is then set via BasePresenter_MembersInjector and the
 * router is assigned directly; no TaskInfoMembersInjector setter is involved.
 */
package ru.renlero.flex.tasks.presentation.common.detail;

import app.delivery3.TaskStateInteractor;
import reporting.UnknownErrorSender;
import app.factory.ResourceStrings;
import ru.renlero.flex.base.presentation.mvp.BasePresenter_MembersInjector;
import ru.renlero.flex.navigation.core.router.Router;
import app.scheduling.SchedulersComponent;

public final class TaskDetailPresenterFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<UnknownErrorSender> mvpProvider;
    public final javax.inject.Provider<Router> routerProvider;
    public final javax.inject.Provider<ResourceStrings> taskResourcesProvider;
    public final javax.inject.Provider<TaskStateInteractor> taskStateInteractorProvider;
    public final javax.inject.Provider<SchedulersComponent> taskSchedulerProvider;

    /**
     * The parameter order is interactor, schedulers, strings, error sender, router, which matches
     * the order in which get() consumes them.
     */
    public TaskDetailPresenterFactory(javax.inject.Provider<TaskStateInteractor> provider, javax.inject.Provider<SchedulersComponent> provider2, javax.inject.Provider<ResourceStrings> provider3, javax.inject.Provider<UnknownErrorSender> provider4, javax.inject.Provider<Router> provider5) {
        this.taskStateInteractorProvider = provider;
        this.taskSchedulerProvider = provider2;
        this.taskResourcesProvider = provider3;
        this.mvpProvider = provider4;
        this.routerProvider = provider5;
    }

    @Override
    public final Object get() {
        // Each call resolves every provider anew and returns a distinct presenter.
        TaskDetailPresenter taskDetailPresenter = new TaskDetailPresenter(this.taskStateInteractorProvider.get(), this.taskSchedulerProvider.get(), this.taskResourcesProvider.get());
        BasePresenter_MembersInjector.injectNavigator(taskDetailPresenter, this.mvpProvider.get());
        taskDetailPresenter.router = this.routerProvider.get();
        return taskDetailPresenter;
    }
}
