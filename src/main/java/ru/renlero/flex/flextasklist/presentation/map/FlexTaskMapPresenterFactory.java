/*
 * Builds FlexTaskMapPresenter instances for Dagger. The constructor fills twelve provider fields:
 * eleven from its arguments and one from a fixed MapTaskMapperProvider holder. Each get() call
 * resolves every provider once and builds a new presenter from ten of the values. It then injects
 * the navigator from viewStateProvider and writes the router field, in that order. The class
 * implements the raw Factory type, so get() returns Object.
 */
package ru.renlero.flex.flextasklist.presentation.map;

import android.content.Context;

import bind.BindStatusProvider;
import app.calendar.CalendarInteractor;
import flex.tasklist.di.TaskListComponent;
import reporting.UnknownErrorSender;
import dagger.internal.Factory;
import app.task.mapper.MapTaskMapper;
import mapper.MapTaskMapperProvider;
import javax.inject.Provider;
import app.releasenotes.SettingsRepository;
import app.factory.ResourceStrings;
import app.factory.ModuleProviderFactory;
import ru.renlero.flex.base.data.sharedpreferences.DebugSharedPreferences;
import ru.renlero.flex.base.presentation.mvp.BasePresenter_MembersInjector;
import ru.renlero.flex.navigation.core.router.Router;
import app.scheduling.SchedulersComponent;
import app.settings.UserSettingsProvider;
import app.flex.taskrx.TaskListInteractor;

public final class FlexTaskMapPresenterFactory implements Factory {
    public final Provider<TaskListInteractor> taskRepositoryProvider;
    public final Provider<UserSettingsProvider> taskListProvider;
    public final Provider<CalendarInteractor> dataProvider;
    public final Provider<SettingsRepository> storageProvider;
    public final Provider<BindStatusProvider> locationProvider;
    public final Provider<MapTaskMapper> stateProvider;
    public final Provider<Context> contextProvider;
    public final Provider<SchedulersComponent> sessionProvider;
    public final Provider<ResourceStrings> settingsProvider;
    public final Provider<UnknownErrorSender> viewStateProvider;
    public final Provider<DebugSharedPreferences> preferencesProvider;
    public final Provider<Router> routerProvider;

    /**
     * There is no parameter for stateProvider. settingsProvider arrives as a
     * ModuleProviderFactory, and the last two arguments arrive as TaskListComponent provider
     * types. All of them are stored in Provider-typed fields.
     */
    public FlexTaskMapPresenterFactory(Provider<TaskListInteractor> taskRepositoryProvider,
                                       Provider<UserSettingsProvider> taskListProvider,
                                       Provider<CalendarInteractor> dataProvider,
                                       Provider<SettingsRepository> storageProvider,
                                       Provider<BindStatusProvider> locationProvider,
                                       Provider<Context> contextProvider,
                                       Provider<SchedulersComponent> sessionProvider,
                                       ModuleProviderFactory settingsProvider,
                                       Provider<DebugSharedPreferences> preferencesProvider,
                                       TaskListComponent.UnknownErrorSenderProvider viewStateProvider,
                                       TaskListComponent.RouterProvider routerProvider) {
        this.taskRepositoryProvider = taskRepositoryProvider;
        this.taskListProvider = taskListProvider;
        this.dataProvider = dataProvider;
        this.storageProvider = storageProvider;
        this.locationProvider = locationProvider;
        // The mapper provider is fixed here instead of injected, so every factory instance
        // resolves its mapper through the same InstanceHolder.INSTANCE.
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
        // The argument order must match FlexTaskMapPresenter's constructor: one value per provider
        // except viewStateProvider and routerProvider. The storageProvider value is cast to
        // ReleaseNotesRepositoryImpl. If that provider returns any other SettingsRepository
        // implementation, this line throws ClassCastException.
        FlexTaskMapPresenter presenter = new FlexTaskMapPresenter(
                taskRepositoryProvider.get(),
                taskListProvider.get(),
                dataProvider.get(),
                (app.releasenotes.ReleaseNotesRepositoryImpl) storageProvider.get(),
                locationProvider.get(),
                stateProvider.get(),
                contextProvider.get(),
                sessionProvider.get(),
                settingsProvider.get(),
                preferencesProvider.get()
        );
        // The navigator is injected only after construction, so the constructor cannot use it.
        BasePresenter_MembersInjector.injectNavigator(presenter, viewStateProvider.get());
        // The router is assigned last and directly to the field, after navigator injection.
        presenter.router = routerProvider.get();
        return presenter;
    }
}
