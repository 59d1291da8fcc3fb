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

import errors.UnknownErrorSender;

/**
 * Creates a new PrincipalPresenter on each get() with a no-argument constructor, so every
 * dependency arrives through injection after construction.
 */
public final class PrincipalPresenterFactory implements hd.c_2 {
    public final me.a_2<EditTaskStateMapper> analyticsProvider;
    public final me.a_2<NavigationAppChooserPresenter> pickupProvider;
    public final me.a_2<UnknownErrorSender> mvpDepsProvider;
    public final me.a_2<Router> routerProvider;
    public final me.a_2<ResourceStrings> resourcesProvider;
    public final me.a_2<SchedulersComponent> taskListProvider;
    public final me.a_2<ClockService> storageProvider;
    public final me.a_2<TaskStateInteractor> sessionProvider;

    /**
     * The seven raw parameters map by position to mvpDeps, router, session, resources, storage,
     * taskList and pickup. Raw types mean the compiler cannot catch a swapped order.
     */
    public PrincipalPresenterFactory(me.a_2 provider, me.a_2 provider2, me.a_2 provider3, me.a_2 provider4, me.a_2 provider5, me.a_2 provider6, me.a_2 provider7) {
        // analyticsProvider is fixed to a shared holder instance rather than passed in, which is
        // why eight fields need only seven parameters.
        this.analyticsProvider = InteractorProvider.InstanceHolder.INSTANCE;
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
        TaskInfoMembersInjector.injectTaskRepository(basePresenter, this.sessionProvider.get());
        TaskInfoMembersInjector.injectTaskResources(basePresenter, this.resourcesProvider.get());
        TaskInfoMembersInjector.injectTaskSource(basePresenter, this.storageProvider.get());
        TaskInfoMembersInjector.injectTaskStore(basePresenter, this.analyticsProvider.get());
        TaskInfoMembersInjector.injectTaskRoute(basePresenter, this.taskListProvider.get());
        TaskInfoMembersInjector.injectTaskAction(basePresenter, this.pickupProvider.get());
        return basePresenter;
    }
}
