package ru.renlero.flex.flextasklist.presentation.map;

import android.content.Context;

import bind.BindStatusProvider;
import app.calendar.CalendarInteractor;
import flex.tasklist.di.TaskListComponent;
import errors.UnknownErrorSender;
import hd.c_2;
import app.task.mapper.MapTaskMapper;
import mapper.MapTaskMapperProvider;
import me.a_2;
import app.releasenotes.SettingsRepository;
import app.factory.ResourceStrings;
import resources.ResourceStringsProvider;
import ru.renlero.flex.base.data.sharedpreferences.DebugSharedPreferences;
import ru.renlero.flex.base.presentation.mvp.BasePresenter_MembersInjector;
import ru.renlero.flex.navigation.core.router.Router;
import app.scheduling.SchedulersComponent;
import app.settings.UserSettingsProvider;
import app.flex.taskrx.TaskListInteractor;

/**
 * Every call to get() builds a new FlexTaskMapPresenter and fetches each dependency again; no
 * presenter is kept here.
 */
public final class FlexTaskMapPresenterFactory implements c_2 {
    public final a_2<TaskListInteractor> taskRepositoryProvider;
    public final a_2<UserSettingsProvider> taskListProvider;
    public final a_2<CalendarInteractor> dataProvider;
    public final a_2<SettingsRepository> storageProvider;
    public final a_2<BindStatusProvider> locationProvider;
    public final a_2<MapTaskMapper> stateProvider;
    public final a_2<Context> contextProvider;
    public final a_2<SchedulersComponent> sessionProvider;
    public final a_2<ResourceStrings> settingsProvider;
    public final a_2<UnknownErrorSender> viewStateProvider;
    public final a_2<DebugSharedPreferences> preferencesProvider;
    public final a_2<Router> routerProvider;

    /**
     * Eleven dependencies come in, but only ten go to the presenter constructor. The mapper comes
     * from a fixed instance, and viewStateProvider and routerProvider are used after construction.
     */
    public FlexTaskMapPresenterFactory(a_2<TaskListInteractor> taskRepositoryProvider,
                                       a_2<UserSettingsProvider> taskListProvider,
                                       a_2<CalendarInteractor> dataProvider,
                                       a_2<SettingsRepository> storageProvider,
                                       a_2<BindStatusProvider> locationProvider,
                                       a_2<Context> contextProvider,
                                       a_2<SchedulersComponent> sessionProvider,
                                       ResourceStringsProvider settingsProvider,
                                       a_2<DebugSharedPreferences> preferencesProvider,
                                       TaskListComponent.UnknownErrorSenderProvider viewStateProvider,
                                       TaskListComponent.RouterProvider routerProvider) {
        this.taskRepositoryProvider = taskRepositoryProvider;
        this.taskListProvider = taskListProvider;
        this.dataProvider = dataProvider;
        this.storageProvider = storageProvider;
        this.locationProvider = locationProvider;
        // The mapper has no constructor parameter and always comes from the single
        // MapTaskMapperProvider instance, so callers cannot substitute it.
        this.stateProvider = MapTaskMapperProvider.InstanceHolder.INSTANCE;
        this.contextProvider = contextProvider;
        this.sessionProvider = sessionProvider;
        this.settingsProvider = settingsProvider;
        this.preferencesProvider = preferencesProvider;
        this.viewStateProvider = viewStateProvider;
        this.routerProvider = routerProvider;
    }

    @Override
    public final Object get() {
        // The argument order must match the FlexTaskMapPresenter constructor, because several
        // arguments are typed only by their class.
        FlexTaskMapPresenter presenter = new FlexTaskMapPresenter(
                taskRepositoryProvider.get(),
                taskListProvider.get(),
                dataProvider.get(),
                storageProvider.get(),
                locationProvider.get(),
                stateProvider.get(),
                contextProvider.get(),
                sessionProvider.get(),
                settingsProvider.get(),
                preferencesProvider.get()
        );
        // The navigator and router are assigned after construction, so the constructor cannot rely
        // on either of them.
        BasePresenter_MembersInjector.injectNavigator(presenter, viewStateProvider.get());
        presenter.router = routerProvider.get();
        return presenter;
    }
}
