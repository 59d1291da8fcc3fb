package ru.renlero.flex.flextasklist.presentation;

import android.os.Handler;

import app.courier2.CourierShiftRepository;
import flex.tasklist.di.TaskListComponent;
import errors.UnknownErrorSender;
import hd.c_2;
import me.a_2;
import app.factory.ResourceStrings;
import ru.renlero.flex.base.presentation.mvp.BasePresenter_MembersInjector;
import ru.renlero.flex.navigation.core.router.Router;
import app.scheduling.SchedulersComponent;
import app.flex.taskrx.TaskListInteractor;

/**
 * Every call to get() builds a new TaskListPresenter and fetches each dependency again; nothing is
 * cached.
 */
public final class TaskListPresenterFactory implements c_2 {
    public final a_2<ResourceStrings> settingsProvider;
    public final a_2<SchedulersComponent> sessionProvider;
    public final a_2<UnknownErrorSender> viewStateProvider;
    public final a_2<Handler> handlerProvider;
    public final a_2<TaskListInteractor> taskRepositoryProvider;
    public final a_2<CourierShiftRepository> storageProvider;
    public final a_2<Router> routerProvider;

    /**
     * The parameter order differs from the order of the fields and of the presenter constructor,
     * so match dependencies by type when adding one.
     */
    public TaskListPresenterFactory(a_2<TaskListInteractor> taskRepositoryProvider,
                                    a_2<ResourceStrings> settingsProvider,
                                    a_2<Handler> handlerProvider,
                                    TaskListComponent.CourierShiftRepositoryProvider storageProvider,
                                    a_2<SchedulersComponent> sessionProvider,
                                    a_2<UnknownErrorSender> viewStateProvider,
                                    a_2<Router> routerProvider) {
        this.taskRepositoryProvider = taskRepositoryProvider;
        this.settingsProvider = settingsProvider;
        this.handlerProvider = handlerProvider;
        this.storageProvider = storageProvider;
        this.sessionProvider = sessionProvider;
        this.viewStateProvider = viewStateProvider;
        this.routerProvider = routerProvider;
    }

    @Override
    public final Object get() {
        // The argument order must match the TaskListPresenter constructor, because several
        // arguments are typed only by their class.
        TaskListPresenter presenter = new TaskListPresenter(
                taskRepositoryProvider.get(),
                settingsProvider.get(),
                handlerProvider.get(),
                storageProvider.get(),
                sessionProvider.get()
        );
        // The navigator and router are set only after the constructor returns, so they are still
        // unset while it runs.
        BasePresenter_MembersInjector.injectNavigator(presenter, viewStateProvider.get());
        presenter.router = routerProvider.get();
        return presenter;
    }
}
