/*
 * Builds a Pvz task presenter that takes FeatureFlags through its constructor and receives eight
 * more dependencies by injection. Eight providers come from the caller and one from a static
 * holder. Every get() creates a new presenter, sets the base navigator and router, then the six
 * task-info members, drawing once from each provider.
 */
package ru.renlero.flex.tasks.presentation.pvz.task;

import ru.renlero.flex.base.presentation.mvp.BasePresenter_MembersInjector;
import ru.renlero.flex.navigation.core.router.Router;
import ru.renlero.flex.tasks.presentation.common.TaskInfoMembersInjector;

import app.delivery3.TaskStateInteractor;

import app.settings.FeatureFlags;

import app.navigation3.NavigationAppChooserPresenter;

import app.di.interactor.EditTaskStateMapper;
import app.di.interactor.InteractorProvider;

import app.factory.ResourceStrings;

import app.scheduling.SchedulersComponent;

import time.ClockService;

import reporting.UnknownErrorSender;

public final class PvzPresenterFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<TaskStateInteractor> interactorProvider;
    public final javax.inject.Provider<NavigationAppChooserPresenter> pickupProvider;
    public final javax.inject.Provider<EditTaskStateMapper> analyticsProvider;
    public final javax.inject.Provider<SchedulersComponent> taskListProvider;
    public final javax.inject.Provider<FeatureFlags> pvzRepositoryProvider;
    public final javax.inject.Provider<UnknownErrorSender> mvpDepsProvider;
    public final javax.inject.Provider<Router> routerProvider;
    public final javax.inject.Provider<ResourceStrings> resourcesProvider;
    public final javax.inject.Provider<ClockService> storageProvider;

    /**
     * The raw Provider parameters are matched by position only: FeatureFlags, error sender,
     * Router, TaskStateInteractor, ResourceStrings, ClockService, SchedulersComponent,
     * NavigationAppChooserPresenter; a swap still compiles.
     */
    public PvzPresenterFactory(javax.inject.Provider featureFlags, javax.inject.Provider provider, javax.inject.Provider provider2, javax.inject.Provider interactorProvider, javax.inject.Provider provider3, javax.inject.Provider provider4, javax.inject.Provider provider5, javax.inject.Provider provider7) {
        // Read from InteractorProvider.InteractorHolder.instance rather than a parameter, so this
        // keeps whatever that static field held at construction time.
        this.analyticsProvider = InteractorProvider.InteractorHolder.instance;
        this.pvzRepositoryProvider = featureFlags;
        this.mvpDepsProvider = provider;
        this.routerProvider = provider2;
        this.interactorProvider = interactorProvider;
        this.resourcesProvider = provider3;
        this.storageProvider = provider4;
        this.taskListProvider = provider5;
        this.pickupProvider = provider7;
    }

    @Override
    public final Object get() {
        // Unlike the principal presenter, this one needs FeatureFlags at construction; the base
        // and task-info members set below are not yet available inside that constructor.
        PvzPresenter basePresenter = new PvzPresenter(this.pvzRepositoryProvider.get());
        BasePresenter_MembersInjector.injectNavigator(basePresenter, this.mvpDepsProvider.get());
        basePresenter.router = this.routerProvider.get();
        // TaskStateInteractor fills the repository slot, ClockService the source slot,
        // EditTaskStateMapper the store slot and SchedulersComponent the route slot.
        TaskInfoMembersInjector.injectTaskRepository(basePresenter, this.interactorProvider.get());
        TaskInfoMembersInjector.injectTaskResources(basePresenter, this.resourcesProvider.get());
        TaskInfoMembersInjector.injectTaskSource(basePresenter, this.storageProvider.get());
        TaskInfoMembersInjector.injectTaskStore(basePresenter, this.analyticsProvider.get());
        TaskInfoMembersInjector.injectTaskRoute(basePresenter, this.taskListProvider.get());
        TaskInfoMembersInjector.injectTaskAction(basePresenter, this.pickupProvider.get());
        return basePresenter;
    }
}
