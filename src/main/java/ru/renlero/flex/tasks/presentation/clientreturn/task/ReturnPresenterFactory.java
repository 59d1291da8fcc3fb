/*
 * Builds a ReturnPresenter through a no-argument constructor, so every dependency reaches it
 * afterwards. The navigator is set via BasePresenter_MembersInjector, the router by direct
 * assignment, and six TaskInfoPresenter fields through TaskInfoMembersInjector's static setters.
 * Seven providers come from the constructor, and the EditTaskStateMapper provider is the static
 * InteractorHolder.instance.
 */
package ru.renlero.flex.tasks.presentation.clientreturn.task;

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

public final class ReturnPresenterFactory implements dagger.internal.Factory {
    /**
     * The field names do not follow their types: taskProvider holds the ClockService,
     * taskDataProvider the TaskStateInteractor, and taskSourceProvider the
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
     * There is no UserSettingsProvider here, unlike DeliveryPresenterFactory, so the error sender
     * provider comes first and every later argument shifts one place.
     */
    public ReturnPresenterFactory(javax.inject.Provider<UnknownErrorSender> provider, javax.inject.Provider<Router> provider2, javax.inject.Provider<TaskStateInteractor> provider3, javax.inject.Provider<ResourceStrings> provider4, javax.inject.Provider<ClockService> provider5, javax.inject.Provider<SchedulersComponent> provider6, javax.inject.Provider<NavigationAppChooserPresenter> provider7) {
        this.mvpProvider = provider;
        this.routerProvider = provider2;
        this.taskDataProvider = provider3;
        this.taskDetailProvider = provider4;
        this.taskProvider = provider5;
        // This is taken from the static holder rather than from a parameter, so callers cannot
        // supply their own EditTaskStateMapper provider.
        this.taskStoreProvider = InteractorProvider.InteractorHolder.instance;
        this.taskRouteProvider = provider6;
        this.taskSourceProvider = provider7;
    }

    @Override
    public final Object get() {
        ReturnPresenter returnPresenter = new ReturnPresenter();
        BasePresenter_MembersInjector.injectNavigator(returnPresenter, this.mvpProvider.get());
        returnPresenter.router = this.routerProvider.get();
        // The mapping runs as follows: injectTaskRepository sets tasksDetailInteractor,
        // injectTaskSource puts the ClockService into trueTime, injectTaskRoute sets
        // schedulersFactory, and injectTaskAction sets navigationAppResolver. Each is a single
        // assignment.
        TaskInfoMembersInjector.injectTaskRepository(returnPresenter, this.taskDataProvider.get());
        TaskInfoMembersInjector.injectTaskResources(returnPresenter, this.taskDetailProvider.get());
        TaskInfoMembersInjector.injectTaskSource(returnPresenter, this.taskProvider.get());
        TaskInfoMembersInjector.injectTaskStore(returnPresenter, this.taskStoreProvider.get());
        TaskInfoMembersInjector.injectTaskRoute(returnPresenter, this.taskRouteProvider.get());
        TaskInfoMembersInjector.injectTaskAction(returnPresenter, this.taskSourceProvider.get());
        return returnPresenter;
    }
}
