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

import errors.UnknownErrorSender;

/**
 * Builds a new PvzPresenter on each get(). FeatureFlags goes to the constructor, then the
 * navigator, router and six task-info members are injected.
 */
public final class PvzPresenterFactory implements hd.c_2 {
    public final me.a_2<TaskStateInteractor> interactorProvider;
    public final me.a_2<NavigationAppChooserPresenter> pickupProvider;
    public final me.a_2<EditTaskStateMapper> analyticsProvider;
    public final me.a_2<SchedulersComponent> taskListProvider;
    public final me.a_2<FeatureFlags> pvzRepositoryProvider;
    public final me.a_2<UnknownErrorSender> mvpDepsProvider;
    public final me.a_2<Router> routerProvider;
    public final me.a_2<ResourceStrings> resourcesProvider;
    public final me.a_2<ClockService> storageProvider;

    /**
     * The raw parameters map by position to pvzRepository, mvpDeps, router, interactor, resources,
     * storage, taskList and pickup. The compiler cannot check their types, so callers must keep
     * this order.
     */
    public PvzPresenterFactory(me.a_2 featureFlags, me.a_2 provider, me.a_2 provider2, me.a_2 interactorProvider, me.a_2 provider3, me.a_2 provider4, me.a_2 provider5, me.a_2 provider7) {
        // analyticsProvider is always the shared holder instance and never a constructor argument.
        this.analyticsProvider = InteractorProvider.InstanceHolder.INSTANCE;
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
        PvzPresenter basePresenter = new PvzPresenter(this.pvzRepositoryProvider.get());
        BasePresenter_MembersInjector.injectNavigator(basePresenter, this.mvpDepsProvider.get());
        basePresenter.router = this.routerProvider.get();
        // The task-info injections follow the base navigator and router setup. Each call writes
        // one member of the already built presenter.
        TaskInfoMembersInjector.injectTaskRepository(basePresenter, this.interactorProvider.get());
        TaskInfoMembersInjector.injectTaskResources(basePresenter, this.resourcesProvider.get());
        TaskInfoMembersInjector.injectTaskSource(basePresenter, this.storageProvider.get());
        TaskInfoMembersInjector.injectTaskStore(basePresenter, this.analyticsProvider.get());
        TaskInfoMembersInjector.injectTaskRoute(basePresenter, this.taskListProvider.get());
        TaskInfoMembersInjector.injectTaskAction(basePresenter, this.pickupProvider.get());
        return basePresenter;
    }
}
