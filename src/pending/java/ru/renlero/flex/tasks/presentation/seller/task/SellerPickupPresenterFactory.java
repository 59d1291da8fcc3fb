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

import errors.UnknownErrorSender;

/**
 * Builds a new SellerPickupPresenter on each get(). The ReassignmentGuard provider feeds the
 * constructor, then the navigator, router and six task-info members are injected in turn.
 */
public final class SellerPickupPresenterFactory implements hd.c_2 {
    public final me.a_2<EditTaskStateMapper> analyticsProvider;
    public final me.a_2<NavigationAppChooserPresenter> pickupProvider;
    public final me.a_2<ReassignmentGuard> sellerRepositoryProvider;
    public final me.a_2<ClockService> storageProvider;
    public final me.a_2<UnknownErrorSender> mvpDepsProvider;
    public final me.a_2<Router> routerProvider;
    public final me.a_2<SchedulersComponent> taskListProvider;
    public final me.a_2<ResourceStrings> resourcesProvider;
    public final me.a_2<TaskStateInteractor> sessionProvider;

    /**
     * The eight raw parameters map by position to sellerRepository, mvpDeps, router, session,
     * resources, storage, taskList and pickup. Swapping two of them still compiles.
     */
    public SellerPickupPresenterFactory(me.a_2 sellerRepositoryProvider, me.a_2 provider, me.a_2 provider2, me.a_2 provider3, me.a_2 provider4, me.a_2 provider5, me.a_2 taskListProvider, me.a_2 pickupProvider) {
        // analyticsProvider is never passed in; it is fixed to the shared InteractorProvider
        // holder instance.
        this.analyticsProvider = InteractorProvider.InstanceHolder.INSTANCE;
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
        SellerPickupPresenter sellerPickupPresenter = new SellerPickupPresenter(this.sellerRepositoryProvider.get());
        BasePresenter_MembersInjector.injectNavigator(sellerPickupPresenter, this.mvpDepsProvider.get());
        sellerPickupPresenter.router = this.routerProvider.get();
        // Task-info members are written into the constructed presenter, so these calls must come
        // after the constructor.
        TaskInfoMembersInjector.injectTaskRepository(sellerPickupPresenter, this.sessionProvider.get());
        TaskInfoMembersInjector.injectTaskResources(sellerPickupPresenter, this.resourcesProvider.get());
        TaskInfoMembersInjector.injectTaskSource(sellerPickupPresenter, this.storageProvider.get());
        TaskInfoMembersInjector.injectTaskStore(sellerPickupPresenter, this.analyticsProvider.get());
        TaskInfoMembersInjector.injectTaskRoute(sellerPickupPresenter, this.taskListProvider.get());
        TaskInfoMembersInjector.injectTaskAction(sellerPickupPresenter, this.pickupProvider.get());
        return sellerPickupPresenter;
    }
}
