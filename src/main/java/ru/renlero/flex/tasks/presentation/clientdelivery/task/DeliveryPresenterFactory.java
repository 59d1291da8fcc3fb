/*
 * Builds a DeliveryPresenter in three stages. A UserSettingsProvider goes into its constructor,
 * the navigator is set through BasePresenter_MembersInjector, and the router is assigned directly.
 * Six shared task fields are then filled through the static setters of TaskInfoMembersInjector.
 * Eight providers arrive through the constructor, and the ninth, for the EditTaskStateMapper, is
 * the static InteractorProvider.InteractorHolder.instance.
 */
package ru.renlero.flex.tasks.presentation.clientdelivery.task;

import app.delivery3.TaskStateInteractor;
import reporting.UnknownErrorSender;
import app.di.interactor.EditTaskStateMapper;
import app.di.interactor.InteractorProvider;
import app.navigation3.NavigationAppChooserPresenter;
import app.factory.ResourceStrings;
import ru.renlero.flex.base.presentation.mvp.BasePresenter_MembersInjector;
import ru.renlero.flex.navigation.core.router.Router;
import ru.renlero.flex.tasks.presentation.common.TaskInfoMembersInjector;
import app.scheduling.SchedulersComponent;
import app.settings.UserSettingsProvider;
import time.ClockService;

public final class DeliveryPresenterFactory implements dagger.internal.Factory {
    /**
     * The names do not match the contents, so read each field by its Provider type. For example,
     * taskProvider holds the ClockService, taskRouteProvider the SchedulersComponent, and
     * taskSourceProvider the NavigationAppChooserPresenter.
     */
    public final javax.inject.Provider<UserSettingsProvider> deliveryInfoProvider;
    public final javax.inject.Provider<UnknownErrorSender> mvpProvider;
    public final javax.inject.Provider<Router> routerProvider;
    public final javax.inject.Provider<TaskStateInteractor> taskDataProvider;
    public final javax.inject.Provider<ResourceStrings> taskDetailProvider;
    public final javax.inject.Provider<ClockService> taskProvider;
    public final javax.inject.Provider<SchedulersComponent> taskRouteProvider;
    public final javax.inject.Provider<NavigationAppChooserPresenter> taskSourceProvider;
    public final javax.inject.Provider<EditTaskStateMapper> taskStoreProvider;

    public DeliveryPresenterFactory(javax.inject.Provider<UserSettingsProvider> provider, javax.inject.Provider<UnknownErrorSender> provider2, javax.inject.Provider<Router> provider3, javax.inject.Provider<TaskStateInteractor> provider4, javax.inject.Provider<ResourceStrings> provider5, javax.inject.Provider<ClockService> provider6, javax.inject.Provider<SchedulersComponent> provider7, javax.inject.Provider<NavigationAppChooserPresenter> provider8) {
        this.deliveryInfoProvider = provider;
        this.mvpProvider = provider2;
        this.routerProvider = provider3;
        this.taskDataProvider = provider4;
        this.taskDetailProvider = provider5;
        this.taskProvider = provider6;
        // This provider does not come from the arguments, which is why there are nine fields but
        // eight parameters. DeliveryToDoorPresenterFactory, ReturnPresenterFactory and
        // JalratroPresenterFactory read the same static holder.
        this.taskStoreProvider = InteractorProvider.InteractorHolder.instance;
        this.taskRouteProvider = provider7;
        this.taskSourceProvider = provider8;
    }

    @Override
    public final Object get() {
        // Only the settings provider goes through the constructor. Every other dependency is set
        // by field injection below, so those fields stay unset until this method has finished.
        DeliveryPresenter deliveryPresenter = new DeliveryPresenter(this.deliveryInfoProvider.get());
        BasePresenter_MembersInjector.injectNavigator(deliveryPresenter, this.mvpProvider.get());
        deliveryPresenter.router = this.routerProvider.get();
        // DeliveryPresenter can be passed to setters that take a TaskInfoPresenter, so it is one.
        // Each setter writes a different field, so reordering these six calls does not change
        // which value lands where.
        TaskInfoMembersInjector.injectTaskRepository(deliveryPresenter, this.taskDataProvider.get());
        TaskInfoMembersInjector.injectTaskResources(deliveryPresenter, this.taskDetailProvider.get());
        TaskInfoMembersInjector.injectTaskSource(deliveryPresenter, this.taskProvider.get());
        TaskInfoMembersInjector.injectTaskStore(deliveryPresenter, this.taskStoreProvider.get());
        TaskInfoMembersInjector.injectTaskRoute(deliveryPresenter, this.taskRouteProvider.get());
        TaskInfoMembersInjector.injectTaskAction(deliveryPresenter, this.taskSourceProvider.get());
        return deliveryPresenter;
    }
}
