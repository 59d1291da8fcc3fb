/*
 * Creates a quantity-info presenter from four constructor dependencies and then attaches the base
 * navigator and router; each get() returns a new instance after one call to every provider.
 */
package ru.renlero.flex.tasks.presentation.quantityinfo;

import app.presentation.delivery.QuantityInfoMapper;

import ru.renlero.flex.base.presentation.mvp.BasePresenter;
import ru.renlero.flex.base.presentation.mvp.BasePresenter_MembersInjector;
import ru.renlero.flex.navigation.core.router.Router;

import app.delivery3.TaskStateInteractor;

import app.factory.ResourceStrings;

import app.scheduling.SchedulersComponent;

import reporting.UnknownErrorSender;

public final class QuantityInfoPresenterFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<TaskStateInteractor> sessionProvider;
    public final javax.inject.Provider<SchedulersComponent> taskListProvider;
    public final javax.inject.Provider<QuantityInfoMapper> storageProvider;
    public final javax.inject.Provider<ResourceStrings> resourcesProvider;
    public final javax.inject.Provider<UnknownErrorSender> mvpDepsProvider;
    public final javax.inject.Provider<Router> routerProvider;

    /**
     * All six parameters are generically typed, so the compiler rejects an argument of the wrong
     * type; assignments follow parameter order rather than field declaration order.
     */
    public QuantityInfoPresenterFactory(javax.inject.Provider<TaskStateInteractor> sessionProvider, javax.inject.Provider<SchedulersComponent> taskListProvider, javax.inject.Provider<ResourceStrings> resourcesProvider, javax.inject.Provider<QuantityInfoMapper> storageProvider, javax.inject.Provider<UnknownErrorSender> mvpDepsProvider, javax.inject.Provider<Router> routerProvider) {
        this.sessionProvider = sessionProvider;
        this.taskListProvider = taskListProvider;
        this.resourcesProvider = resourcesProvider;
        this.storageProvider = storageProvider;
        this.mvpDepsProvider = mvpDepsProvider;
        this.routerProvider = routerProvider;
    }

    @Override
    public final Object get() {
        // The constructor receives TaskStateInteractor, SchedulersComponent, ResourceStrings and
        // QuantityInfoMapper in that order, the same sequence PvzDetailPresenterFactory uses for
        // its presenter.
        BasePresenter basePresenter = new QuantityInfoPresenter(this.sessionProvider.get(),
                this.taskListProvider.get(),
                this.resourcesProvider.get(),
                this.storageProvider.get());
        // Navigator and router are set only after the constructor returns, so the presenter cannot
        // use them during construction.
        BasePresenter_MembersInjector.injectNavigator(basePresenter, this.mvpDepsProvider.get());
        basePresenter.router = this.routerProvider.get();
        return basePresenter;
    }
}
