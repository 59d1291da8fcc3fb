/*
 * Creates a barcode presenter from SchedulersComponent and ResourceStrings, then attaches the base
 * navigator and router; every get() returns a new presenter and draws once from each of the four
 * providers.
 */
package ru.renlero.flex.tasks.presentation.taskbarcode;

import ru.renlero.flex.base.presentation.mvp.BasePresenter;
import ru.renlero.flex.base.presentation.mvp.BasePresenter_MembersInjector;
import ru.renlero.flex.navigation.core.router.Router;

import app.scheduling.SchedulersComponent;

import app.factory.ResourceStrings;

import reporting.UnknownErrorSender;

public final class TaskBarcodePresenterFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<SchedulersComponent> taskListProvider;
    public final javax.inject.Provider<ResourceStrings> resourcesProvider;
    public final javax.inject.Provider<UnknownErrorSender> mvpDepsProvider;
    public final javax.inject.Provider<Router> routerProvider;

    /**
     * Unlike the task factories, no provider here comes from a static holder; all four are
     * supplied by the caller.
     */
    public TaskBarcodePresenterFactory(javax.inject.Provider<SchedulersComponent> taskListProvider, javax.inject.Provider<ResourceStrings> resourcesProvider, javax.inject.Provider<UnknownErrorSender> mvpDepsProvider, javax.inject.Provider<Router> routerProvider) {
        this.taskListProvider = taskListProvider;
        this.resourcesProvider = resourcesProvider;
        this.mvpDepsProvider = mvpDepsProvider;
        this.routerProvider = routerProvider;
    }

    @Override
    public final Object get() {
        // No TaskStateInteractor is involved; the presenter gets only the schedulers component and
        // string resources through its constructor.
        BasePresenter basePresenter = new TaskBarcodePresenter(this.taskListProvider.get(),
                this.resourcesProvider.get());
        BasePresenter_MembersInjector.injectNavigator(basePresenter, this.mvpDepsProvider.get());
        // The router is set after construction, so construction-time code in the presenter cannot
        // rely on it.
        basePresenter.router = this.routerProvider.get();
        return basePresenter;
    }
}
