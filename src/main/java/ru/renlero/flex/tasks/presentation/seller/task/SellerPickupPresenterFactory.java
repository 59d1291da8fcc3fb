/*
 * Builds a seller pickup task presenter that takes a ReassignmentGuard through its constructor and
 * gets the rest by injection. Eight providers are passed in and one is read from a static holder.
 * Each get() creates a new presenter, sets the base navigator and router, then six task-info
 * members, calling each provider once.
 */
package ru.renlero.flex.tasks.presentation.seller.task;

import ru.renlero.flex.base.presentation.mvp.BasePresenter_MembersInjector;
import ru.renlero.flex.navigation.core.router.Router;
import ru.renlero.flex.tasks.presentation.common.TaskInfoMembersInjector;

import app.delivery3.ReassignmentGuard;
import app.delivery3.TaskStateInteractor;

import app.navigation3.NavigationAppChooserPresenter;

import app.di.interactor.EditTaskStateMapper;
import app.di.interactor.InteractorProvider;

import app.factory.ResourceStrings;

import app.scheduling.SchedulersComponent;

import time.ClockService;

import reporting.UnknownErrorSender;

public final class SellerPickupPresenterFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<EditTaskStateMapper> analyticsProvider;
    public final javax.inject.Provider<NavigationAppChooserPresenter> pickupProvider;
    public final javax.inject.Provider<ReassignmentGuard> sellerRepositoryProvider;
    public final javax.inject.Provider<ClockService> storageProvider;
    public final javax.inject.Provider<UnknownErrorSender> mvpDepsProvider;
    public final javax.inject.Provider<Router> routerProvider;
    public final javax.inject.Provider<SchedulersComponent> taskListProvider;
    public final javax.inject.Provider<ResourceStrings> resourcesProvider;
    public final javax.inject.Provider<TaskStateInteractor> sessionProvider;

    /**
     * The raw parameters are matched by position: ReassignmentGuard, error sender, Router,
     * TaskStateInteractor, ResourceStrings, ClockService, SchedulersComponent,
     * NavigationAppChooserPresenter; nothing type-checks them against the fields, so a reorder
     * compiles but misplaces values.
     */
    public SellerPickupPresenterFactory(javax.inject.Provider sellerRepositoryProvider, javax.inject.Provider provider, javax.inject.Provider provider2, javax.inject.Provider provider3, javax.inject.Provider provider4, javax.inject.Provider provider5, javax.inject.Provider taskListProvider, javax.inject.Provider pickupProvider) {
        // EditTaskStateMapper comes from InteractorProvider.InteractorHolder.instance, captured
        // here once, the same source the other task presenter factories read.
        this.analyticsProvider = InteractorProvider.InteractorHolder.instance;
        this.sellerRepositoryProvider = sellerRepositoryProvider;
        this.mvpDepsProvider = provider;
        this.routerProvider = provider2;
        this.sessionProvider = provider3;
        this.resourcesProvider = provider4;
        this.storageProvider = provider5;
        this.taskListProvider = taskListProvider;
        this.pickupProvider = pickupProvider;
    }

    @Override
    public final Object get() {
        // The ReassignmentGuard, held under the name sellerRepositoryProvider, is the only
        // constructor argument; everything below is set after construction.
        SellerPickupPresenter sellerPickupPresenter = new SellerPickupPresenter(this.sellerRepositoryProvider.get());
        BasePresenter_MembersInjector.injectNavigator(sellerPickupPresenter, this.mvpDepsProvider.get());
        sellerPickupPresenter.router = this.routerProvider.get();
        // Injection order mirrors the other task factories: repository from TaskStateInteractor,
        // then resources, source from ClockService, store from the mapper, route from
        // SchedulersComponent and action from the app chooser.
        TaskInfoMembersInjector.injectTaskRepository(sellerPickupPresenter, this.sessionProvider.get());
        TaskInfoMembersInjector.injectTaskResources(sellerPickupPresenter, this.resourcesProvider.get());
        TaskInfoMembersInjector.injectTaskSource(sellerPickupPresenter, this.storageProvider.get());
        TaskInfoMembersInjector.injectTaskStore(sellerPickupPresenter, this.analyticsProvider.get());
        TaskInfoMembersInjector.injectTaskRoute(sellerPickupPresenter, this.taskListProvider.get());
        TaskInfoMembersInjector.injectTaskAction(sellerPickupPresenter, this.pickupProvider.get());
        return sellerPickupPresenter;
    }
}
