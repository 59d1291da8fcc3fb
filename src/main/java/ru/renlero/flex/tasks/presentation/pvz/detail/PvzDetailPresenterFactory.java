/*
 * Supplies a detail presenter whose four data dependencies go through its constructor and whose
 * navigator and router are set afterwards; each get() builds a new instance and reads every stored
 * provider once.
 */
package ru.renlero.flex.tasks.presentation.pvz.detail;

import app.presentation.delivery.QuantityInfoMapper;

import ru.renlero.flex.base.presentation.mvp.BasePresenter;
import ru.renlero.flex.base.presentation.mvp.BasePresenter_MembersInjector;
import ru.renlero.flex.navigation.core.router.Router;

import app.delivery3.TaskStateInteractor;

import app.factory.ResourceStrings;

import app.scheduling.SchedulersComponent;

import reporting.UnknownErrorSender;

public final class PvzDetailPresenterFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<TaskStateInteractor> interactorProvider;
    public final javax.inject.Provider<QuantityInfoMapper> storageProvider;
    public final javax.inject.Provider<UnknownErrorSender> mvpDepsProvider;
    public final javax.inject.Provider<SchedulersComponent> taskListProvider;
    public final javax.inject.Provider<ResourceStrings> resourcesProvider;
    public final javax.inject.Provider<Router> routerProvider;

    /**
     * Parameters are generically typed, so a misplaced argument fails to compile; the first four
     * follow the presenter's constructor order, and the error sender and router come last.
     */
    public PvzDetailPresenterFactory(javax.inject.Provider<TaskStateInteractor> interactorProvider,javax.inject.Provider<SchedulersComponent> taskListProvider, javax.inject.Provider<ResourceStrings> resourcesProvider, javax.inject.Provider<QuantityInfoMapper> storageProvider, javax.inject.Provider<UnknownErrorSender> mvpDepsProvider, javax.inject.Provider<Router> routerProvider) {
        this.interactorProvider = interactorProvider;
        this.taskListProvider = taskListProvider;
        this.resourcesProvider = resourcesProvider;
        this.storageProvider = storageProvider;
        this.mvpDepsProvider = mvpDepsProvider;
        this.routerProvider = routerProvider;
    }

    @Override
    public final Object get() {
        // Arguments go in the order the presenter's constructor declares: TaskStateInteractor,
        // SchedulersComponent, ResourceStrings, then the QuantityInfoMapper held in
        // storageProvider.
        BasePresenter basePresenter = new PvzDetailPresenter(
                this.interactorProvider.get(),
                this.taskListProvider.get(),
                this.resourcesProvider.get(),
                this.storageProvider.get()
        );
        // The error sender reaches injectNavigator only after construction, so the presenter's
        // constructor runs without it or the router.
        BasePresenter_MembersInjector.injectNavigator(basePresenter, this.mvpDepsProvider.get());
        basePresenter.router = this.routerProvider.get();
        return basePresenter;
    }
}
