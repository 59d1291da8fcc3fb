package ru.renlero.flex.tasks.presentation.clienttodoor.detail;

import app.delivery3.TaskStateInteractor;
import app.presentation.delivery.DeliveryItemMapper;
import errors.UnknownErrorSender;
import app.factory.ResourceStrings;
import ru.renlero.flex.base.presentation.mvp.BasePresenter_MembersInjector;
import ru.renlero.flex.navigation.core.router.Router;
import app.scheduling.SchedulersComponent;

/**
 * Every get() creates a new DeliveryToDoorDetailPresenter. Field names do not follow their types,
 * so the ResourceStrings provider is stored in taskDataProvider.
 */
public final class DeliveryToDoorDetailPresenterFactory implements hd.c_2 {
    public final me.a_2<UnknownErrorSender> mvpProvider;
    public final me.a_2<Router> routerProvider;
    public final me.a_2<ResourceStrings> taskDataProvider;
    public final me.a_2<DeliveryItemMapper> taskDetailProvider;
    public final me.a_2<SchedulersComponent> taskRouteProvider;
    public final me.a_2<TaskStateInteractor> taskProvider;

    /**
     * The parameter order differs from the field declaration order, so the arguments must be
     * passed in this constructor's order.
     */
    public DeliveryToDoorDetailPresenterFactory(me.a_2<TaskStateInteractor> provider, me.a_2<DeliveryItemMapper> provider2, me.a_2<SchedulersComponent> provider3, me.a_2<ResourceStrings> provider4, me.a_2<UnknownErrorSender> provider5, me.a_2<Router> provider6) {
        this.taskProvider = provider;
        this.taskDetailProvider = provider2;
        this.taskRouteProvider = provider3;
        this.taskDataProvider = provider4;
        this.mvpProvider = provider5;
        this.routerProvider = provider6;
    }

    @Override
    public final Object get() {
        // All four task dependencies go through the constructor. Only the navigator and router are
        // set afterwards.
        DeliveryToDoorDetailPresenter deliveryToDoorDetailPresenter = new DeliveryToDoorDetailPresenter(this.taskProvider.get(), this.taskDetailProvider.get(), this.taskRouteProvider.get(), this.taskDataProvider.get());
        BasePresenter_MembersInjector.injectNavigator(deliveryToDoorDetailPresenter, this.mvpProvider.get());
        deliveryToDoorDetailPresenter.router = this.routerProvider.get();
        return deliveryToDoorDetailPresenter;
    }
}
