/*
 * Builds a DeliveryToDoorPresenter the same way as DeliveryPresenterFactory. It takes a
 * UserSettingsProvider in the constructor, then the navigator via BasePresenter_MembersInjector,
 * then a direct router assignment. After that come six TaskInfoMembersInjector setters for the
 * interactor, strings, clock, edit-state mapper, schedulers and navigation app chooser. Eight
 * providers come from the constructor, and the EditTaskStateMapper provider is the static
 * InteractorHolder.instance.
 */
package ru.renlero.flex.tasks.presentation.clienttodoor.task;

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

public final class DeliveryToDoorPresenterFactory implements dagger.internal.Factory {
    /**
     * The field names do not describe their contents; go by the Provider type. For example,
     * taskProvider supplies the ClockService and taskSourceProvider the
     * NavigationAppChooserPresenter.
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

    /**
     * The parameter order matches DeliveryPresenterFactory exactly, with the settings provider
     * first and the navigation app chooser last.
     */
    public DeliveryToDoorPresenterFactory(javax.inject.Provider<UserSettingsProvider> provider, javax.inject.Provider<UnknownErrorSender> provider2, javax.inject.Provider<Router> provider3, javax.inject.Provider<TaskStateInteractor> provider4, javax.inject.Provider<ResourceStrings> provider5, javax.inject.Provider<ClockService> provider6, javax.inject.Provider<SchedulersComponent> provider7, javax.inject.Provider<NavigationAppChooserPresenter> provider8) {
        this.deliveryInfoProvider = provider;
        this.mvpProvider = provider2;
        this.routerProvider = provider3;
        this.taskDataProvider = provider4;
        this.taskDetailProvider = provider5;
        this.taskProvider = provider6;
        // This is the one dependency not passed in, so a component cannot substitute its own
        // provider for it through this constructor.
        this.taskStoreProvider = InteractorProvider.InteractorHolder.instance;
        this.taskRouteProvider = provider7;
        this.taskSourceProvider = provider8;
    }

    @Override
    public final Object get() {
        // The presenter is returned only after all injections, so code that receives it sees every
        // field set. Each call resolves the nine providers again.
        DeliveryToDoorPresenter deliveryToDoorPresenter = new DeliveryToDoorPresenter(this.deliveryInfoProvider.get());
        BasePresenter_MembersInjector.injectNavigator(deliveryToDoorPresenter, this.mvpProvider.get());
        deliveryToDoorPresenter.router = this.routerProvider.get();
        // This call compiles because DeliveryToDoorPresenter is a TaskInfoPresenter. Each setter
        // assigns one distinct field, so the order of these six lines does not affect the result.
        TaskInfoMembersInjector.injectTaskRepository(deliveryToDoorPresenter, this.taskDataProvider.get());
        TaskInfoMembersInjector.injectTaskResources(deliveryToDoorPresenter, this.taskDetailProvider.get());
        TaskInfoMembersInjector.injectTaskSource(deliveryToDoorPresenter, this.taskProvider.get());
        TaskInfoMembersInjector.injectTaskStore(deliveryToDoorPresenter, this.taskStoreProvider.get());
        TaskInfoMembersInjector.injectTaskRoute(deliveryToDoorPresenter, this.taskRouteProvider.get());
        TaskInfoMembersInjector.injectTaskAction(deliveryToDoorPresenter, this.taskSourceProvider.get());
        return deliveryToDoorPresenter;
    }
}
