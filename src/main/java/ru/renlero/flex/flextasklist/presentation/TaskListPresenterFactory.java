/*
 * Builds TaskListPresenter instances for Dagger. The constructor only stores the seven providers,
 * and nothing is resolved until get(). Each get() call resolves every provider once and returns a
 * new presenter. Five values go through the presenter's constructor. The other two are set on the
 * finished object: one through BasePresenter_MembersInjector and one by writing the router field.
 */
package ru.renlero.flex.flextasklist.presentation;

import android.os.Handler;

import app.courier2.CourierShiftRepository;
import account.AccountRepository;
import flex.tasklist.di.TaskListComponent;
import reporting.UnknownErrorSender;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.factory.ResourceStrings;
import ru.renlero.flex.base.presentation.mvp.BasePresenter_MembersInjector;
import ru.renlero.flex.navigation.core.router.Router;
import app.scheduling.SchedulersComponent;
import app.flex.taskrx.TaskListInteractor;

public final class TaskListPresenterFactory implements Factory<TaskListPresenter> {
    public final Provider<ResourceStrings> settingsProvider;
    public final Provider<SchedulersComponent> sessionProvider;
    public final Provider<UnknownErrorSender> viewStateProvider;
    public final Provider<Handler> handlerProvider;
    public final Provider<TaskListInteractor> taskRepositoryProvider;
    public final Provider<CourierShiftRepository> storageProvider;
    public final Provider<Router> routerProvider;

    /**
     * Parameter order differs from field order, and storageProvider arrives as a
     * TaskListComponent.ClientProvider. get() uses each stored provider only through its get()
     * method.
     */
    public TaskListPresenterFactory(Provider<TaskListInteractor> taskRepositoryProvider,
                                    Provider<ResourceStrings> settingsProvider,
                                    Provider<Handler> handlerProvider,
                                    TaskListComponent.ClientProvider storageProvider,
                                    Provider<SchedulersComponent> sessionProvider,
                                    Provider<UnknownErrorSender> viewStateProvider,
                                    Provider<Router> routerProvider) {
        this.taskRepositoryProvider = taskRepositoryProvider;
        this.settingsProvider = settingsProvider;
        this.handlerProvider = handlerProvider;
        this.storageProvider = storageProvider;
        this.sessionProvider = sessionProvider;
        this.viewStateProvider = viewStateProvider;
        this.routerProvider = routerProvider;
    }

    @Override
    public final TaskListPresenter get() {
        // A new AccountRepository is wrapped around the storageProvider value on every call, so
        // two presenters from this factory never share one AccountRepository object.
        TaskListPresenter presenter = new TaskListPresenter(
                taskRepositoryProvider.get(),
                settingsProvider.get(),
                handlerProvider.get(),
                new AccountRepository(storageProvider.get()),
                sessionProvider.get()
        );
        // This runs only after the constructor has returned, so the presenter's constructor cannot
        // see the navigator set here from viewStateProvider.
        BasePresenter_MembersInjector.injectNavigator(presenter, viewStateProvider.get());
        // The router is written straight into the field last, after member injection, rather than
        // passed to the constructor.
        presenter.router = routerProvider.get();
        return presenter;
    }
}
