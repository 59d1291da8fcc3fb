/*
 * Builds a DeliveryToDoorDetailPresenter. Its four main dependencies (a TaskStateInteractor, a
 * DeliveryItemMapper, a SchedulersComponent and ResourceStrings) all go through its constructor.
 * Only the navigator, via BasePresenter_MembersInjector, and the router are set afterwards, and no
 * TaskInfoMembersInjector setter is used.
 */
package ru.renlero.flex.tasks.presentation.clienttodoor.detail;

import app.delivery3.TaskStateInteractor;
import app.presentation.delivery.DeliveryItemMapper;
import reporting.UnknownErrorSender;
import app.factory.ResourceStrings;
import ru.renlero.flex.base.presentation.mvp.BasePresenter_MembersInjector;
import ru.renlero.flex.navigation.core.router.Router;
import app.scheduling.SchedulersComponent;

public final class DeliveryToDoorDetailPresenterFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<UnknownErrorSender> mvpProvider;
    public final javax.inject.Provider<Router> routerProvider;
    public final javax.inject.Provider<ResourceStrings> taskDataProvider;
    public final javax.inject.Provider<DeliveryItemMapper> taskDetailProvider;
    public final javax.inject.Provider<SchedulersComponent> taskRouteProvider;
    public final javax.inject.Provider<TaskStateInteractor> taskProvider;

    /**
     * The arguments are stored under names that do not follow their types: taskProvider keeps the
     * TaskStateInteractor, taskRouteProvider the SchedulersComponent, and taskDataProvider the
     * ResourceStrings.
     */
    public DeliveryToDoorDetailPresenterFactory(javax.inject.Provider<TaskStateInteractor> provider, javax.inject.Provider<DeliveryItemMapper> provider2, javax.inject.Provider<SchedulersComponent> provider3, javax.inject.Provider<ResourceStrings> provider4, javax.inject.Provider<UnknownErrorSender> provider5, javax.inject.Provider<Router> provider6) {
        this.taskProvider = provider;
        this.taskDetailProvider = provider2;
        this.taskRouteProvider = provider3;
        this.taskDataProvider = provider4;
        this.mvpProvider = provider5;
        this.routerProvider = provider6;
    }

    @Override
    public final Object get() {
        // All six providers are resolved anew on each call. The constructor order is interactor,
        // mapper, schedulers, strings, which is not the order in which the fields are declared.
        DeliveryToDoorDetailPresenter deliveryToDoorDetailPresenter = new DeliveryToDoorDetailPresenter(this.taskProvider.get(), this.taskDetailProvider.get(), this.taskRouteProvider.get(), this.taskDataProvider.get());
        BasePresenter_MembersInjector.injectNavigator(deliveryToDoorDetailPresenter, this.mvpProvider.get());
        deliveryToDoorDetailPresenter.router = this.routerProvider.get();
        return deliveryToDoorDetailPresenter;
    }
}
