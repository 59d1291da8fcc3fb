/*
 * Assembles a pickup-task presenter that has a no-argument constructor, so every dependency
 * reaches it by injection after it is built. The constructor stores seven caller-supplied
 * providers plus one taken from a static holder. Each get() creates a new presenter, sets the base
 * navigator and router, then sets six task-info members in a fixed sequence.
 */
package ru.renlero.flex.tasks.presentation.principalpickup;

import ru.renlero.flex.base.presentation.mvp.BasePresenter_MembersInjector;
import ru.renlero.flex.navigation.core.router.Router;
import ru.renlero.flex.tasks.presentation.common.TaskInfoMembersInjector;

import app.delivery3.TaskStateInteractor;

import app.navigation3.NavigationAppChooserPresenter;

import app.di.interactor.EditTaskStateMapper;
import app.di.interactor.InteractorProvider;

import app.factory.ResourceStrings;

import app.scheduling.SchedulersComponent;

import time.ClockService;

import reporting.UnknownErrorSender;

public final class PrincipalPresenterFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<EditTaskStateMapper> analyticsProvider;
    public final javax.inject.Provider<NavigationAppChooserPresenter> pickupProvider;
    public final javax.inject.Provider<UnknownErrorSender> mvpDepsProvider;
    public final javax.inject.Provider<Router> routerProvider;
    public final javax.inject.Provider<ResourceStrings> resourcesProvider;
    public final javax.inject.Provider<SchedulersComponent> taskListProvider;
    public final javax.inject.Provider<ClockService> storageProvider;
    public final javax.inject.Provider<TaskStateInteractor> sessionProvider;

    /**
     * The parameters are raw Provider types, so the compiler does not check them against the typed
     * fields; arguments must arrive in the order the assignments below read them, from the
     * error-sender provider first to the app-chooser provider last.
     */
    public PrincipalPresenterFactory(javax.inject.Provider provider, javax.inject.Provider provider2, javax.inject.Provider provider3, javax.inject.Provider provider4, javax.inject.Provider provider5, javax.inject.Provider provider6, javax.inject.Provider provider7) {
        // This field comes from InteractorProvider.InteractorHolder.instance, not from any
        // parameter, and keeps whatever that static field held when this factory was built.
        this.analyticsProvider = InteractorProvider.InteractorHolder.instance;
        this.mvpDepsProvider = provider;
        this.routerProvider = provider2;
        this.sessionProvider = provider3;
        this.resourcesProvider = provider4;
        this.storageProvider = provider5;
        this.taskListProvider = provider6;
        this.pickupProvider = provider7;
    }

    @Override
    public final Object get() {
        PrincipalPresenter basePresenter = new PrincipalPresenter();
        BasePresenter_MembersInjector.injectNavigator(basePresenter, this.mvpDepsProvider.get());
        basePresenter.router = this.routerProvider.get();
        // The six task-info setters pair names and types loosely: repository takes the
        // TaskStateInteractor, source the ClockService, store the EditTaskStateMapper, route the
        // SchedulersComponent and action the NavigationAppChooserPresenter.
        TaskInfoMembersInjector.injectTaskRepository(basePresenter, this.sessionProvider.get());
        TaskInfoMembersInjector.injectTaskResources(basePresenter, this.resourcesProvider.get());
        TaskInfoMembersInjector.injectTaskSource(basePresenter, this.storageProvider.get());
        TaskInfoMembersInjector.injectTaskStore(basePresenter, this.analyticsProvider.get());
        TaskInfoMembersInjector.injectTaskRoute(basePresenter, this.taskListProvider.get());
        TaskInfoMembersInjector.injectTaskAction(basePresenter, this.pickupProvider.get());
        return basePresenter;
    }
}
