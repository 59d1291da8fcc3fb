/*
 * Builds the giveout feature's object graph by hand from a GiveoutModule and an AppDependencies
 * source. The constructor wraps each AppDependencies accessor in a small javax.inject.Provider. It
 * feeds those providers into a FactoryDispatcher, a RepositoryFactory and a GiveoutUseCaseFactory,
 * and last into two presenter factories: one for giveout and one for delivery to the door. The
 * provider classes here call AppDependencies only inside get, never when they are built. Each get
 * passes its result through Dagger's checkNotNullFromComponent, so a null from AppDependencies
 * throws at lookup instead of surfacing later in a consumer.
 */
package app.di.factory;

import android.content.Context;

import app.box.mapping.BoxDbMapper;
import app.context.TasksPreferences;
import app.db.tasks.TaskStore;
import app.di.factories.RepositoryFactory;
import app.factory.ModuleProviderFactory;
import app.scheduling.SchedulersComponent;
import app.settings.UserSettingsProvider;

import reporting.UnknownErrorSender;

import giveout.GiveoutModule;

import retrofit2.Retrofit;

import ru.renlero.flex.base.data.sharedpreferences.DebugSharedPreferences_Factory;
import ru.renlero.flex.flexgiveout.presentation.giveout.GiveoutPresenterFactory;
import ru.renlero.flex.flexgiveout.presentation.giveout.deliverytodoor.DeliveryToDoorGiveoutPresenterFactory;
import ru.renlero.flex.navigation.core.router.Router;

import time.ClockService;

import tracking.location.impl.LocationRepository;

public final class AppComponent {
    /**
     * Public fields keep the providers and factories that outlive the constructor; the other
     * providers live only in locals and stay reachable through the factories built from them.
     */
    public TasksPreferencesProvider tasksPreferencesProvider;
    public LocationRepositoryProvider locationRepositoryProvider;
    public TaskStoreProvider taskStoreProvider;
    public BoxDbMapperProvider boxDbMapperProvider;
    public AppContextProvider appContextProvider;
    public GiveoutUseCaseFactory giveoutUseCaseFactory;
    public SchedulersFactoryProvider schedulersFactoryProvider;
    /**
     * Built before the other providers because FactoryDispatcher takes it as an argument.
     */
    public ru.renlero.flex.commonfeature.presentation.photopreview.PhotoPreviewProvider photoPreviewComponent;
    /**
     * Both presenter factories share the same use case factory, schedulers, module provider, error
     * sender and router instances.
     */
    public GiveoutPresenterFactory giveOutComponent;
    public DeliveryToDoorGiveoutPresenterFactory giveOutToDoorComponent;

    /**
     * Order matters, because each object must exist before the constructor that takes it runs:
     * providers first, then FactoryDispatcher, RepositoryFactory, GiveoutUseCaseFactory and
     * finally the two presenter factories.
     */
    public AppComponent(GiveoutModule giveoutModule, AppDependencies dependencies) {
        // PhotoPreviewProvider gets its own RetrofitProvider, which is not kept in any field.
        this.photoPreviewComponent = new ru.renlero.flex.commonfeature.presentation.photopreview.PhotoPreviewProvider(giveoutModule, new RetrofitProvider(dependencies));
        this.tasksPreferencesProvider = new TasksPreferencesProvider(dependencies);
        this.locationRepositoryProvider = new LocationRepositoryProvider(dependencies);
        this.taskStoreProvider = new TaskStoreProvider(dependencies);
        this.boxDbMapperProvider = new BoxDbMapperProvider(dependencies);
        this.appContextProvider = new AppContextProvider(dependencies);
        
        // One debug preferences factory, bound to the app context provider, is shared by
        // FactoryDispatcher and GiveoutUseCaseFactory.
        DebugSharedPreferences_Factory factory = DebugSharedPreferences_Factory.create(this.appContextProvider);
        
        // FactoryDispatcher receives the very provider instances stored in the fields, plus a
        // trailing int argument of 0.
        FactoryDispatcher factoryDispatcher = new FactoryDispatcher(giveoutModule,
            this.photoPreviewComponent,
            this.tasksPreferencesProvider,
            this.locationRepositoryProvider,
            this.taskStoreProvider,
            this.boxDbMapperProvider,
            this.appContextProvider,
            factory, 0);

        // RepositoryFactory and the use case factory below draw from the same dispatcher instance.
        RepositoryFactory repositoryFactory = new RepositoryFactory(giveoutModule, factoryDispatcher);
        // These two providers are typed, unlike the raw ones in this file, and are held only in
        // locals because only the use case factory takes them.
        UserPreferencesProvider userPreferences = new UserPreferencesProvider(dependencies);
        ClockServiceProvider clockServiceProvider = new ClockServiceProvider(dependencies);
        
        this.giveoutUseCaseFactory = new GiveoutUseCaseFactory(giveoutModule, repositoryFactory, factoryDispatcher, userPreferences, clockServiceProvider, factory);
        this.schedulersFactoryProvider = new SchedulersFactoryProvider(dependencies);
        
        // The module provider, error sender and router providers are made once and passed to both
        // presenter factories, so the two share them.
        ModuleProviderFactory moduleProviderFactory = ModuleProviderFactory.create(this.appContextProvider);
        UnknownErrorSenderProvider unknownErrorSenderProvider = new UnknownErrorSenderProvider(dependencies);
        RouterProvider routerProvider = new RouterProvider(dependencies);

        this.giveOutComponent = new GiveoutPresenterFactory(this.giveoutUseCaseFactory,
            this.schedulersFactoryProvider,
            moduleProviderFactory,
            unknownErrorSenderProvider,
            routerProvider);

        // The locals alias the fields just set, so the door factory gets exactly the instances
        // giveOutComponent received.
        GiveoutUseCaseFactory useCaseFactory = this.giveoutUseCaseFactory;
        SchedulersFactoryProvider schedulersProvider = this.schedulersFactoryProvider;
        
        this.giveOutToDoorComponent = new DeliveryToDoorGiveoutPresenterFactory(useCaseFactory,
            schedulersProvider,
            moduleProviderFactory,
            unknownErrorSenderProvider,
            routerProvider);
    }

    /**
     * Returns the application Context from AppDependencies, asking for it again on each get.
     */
    public static final class AppContextProvider implements javax.inject.Provider {
        public final AppDependencies dependencies;

        public AppContextProvider(AppDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public final Object get() {
            Context context = this.dependencies.appContext();
            // Throws at once if the dependency source returns null despite its @NotNull contract;
            // the same check guards every provider below.
            dagger.internal.Preconditions.checkNotNullFromComponent(context);
            return context;
        }
    }

    /**
     * Returns the LocationRepository from AppDependencies on each get.
     */
    public static final class LocationRepositoryProvider implements javax.inject.Provider {
        public final AppDependencies dependencies;

        public LocationRepositoryProvider(AppDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public final Object get() {
            LocationRepository repository = this.dependencies.locationRepository();
            dagger.internal.Preconditions.checkNotNullFromComponent(repository);
            return repository;
        }
    }

    /**
     * Returns the TaskStore from AppDependencies on each get.
     */
    public static final class TaskStoreProvider implements javax.inject.Provider {
        public final AppDependencies dependencies;

        public TaskStoreProvider(AppDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public final Object get() {
            TaskStore store = this.dependencies.taskStore();
            dagger.internal.Preconditions.checkNotNullFromComponent(store);
            return store;
        }
    }

    /**
     * Typed provider whose ClockService comes from the session accessor of AppDependencies.
     */
    public static final class ClockServiceProvider implements javax.inject.Provider<ClockService> {
        public final AppDependencies dependencies;

        public ClockServiceProvider(AppDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public final ClockService get() {
            ClockService service = this.dependencies.session();
            dagger.internal.Preconditions.checkNotNullFromComponent(service);
            return service;
        }
    }

    /**
     * Its TasksPreferences come from the dataStore accessor.
     */
    public static final class TasksPreferencesProvider implements javax.inject.Provider {
        public final AppDependencies dependencies;

        public TasksPreferencesProvider(AppDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public final Object get() {
            TasksPreferences preferences = this.dependencies.dataStore();
            dagger.internal.Preconditions.checkNotNullFromComponent(preferences);
            return preferences;
        }
    }

    /**
     * Its BoxDbMapper comes from the accessor named getSettings.
     */
    public static final class BoxDbMapperProvider implements javax.inject.Provider {
        public final AppDependencies dependencies;

        public BoxDbMapperProvider(AppDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public final Object get() {
            BoxDbMapper boxDbMapper = this.dependencies.getSettings();
            dagger.internal.Preconditions.checkNotNullFromComponent(boxDbMapper);
            return boxDbMapper;
        }
    }

    /**
     * Used only for the photo preview provider; get asks AppDependencies for the Retrofit instance
     * each time.
     */
    public static final class RetrofitProvider implements javax.inject.Provider {
        public final AppDependencies dependencies;

        public RetrofitProvider(AppDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public final Object get() {
            Retrofit retrofit = this.dependencies.retrofit();
            dagger.internal.Preconditions.checkNotNullFromComponent(retrofit);
            return retrofit;
        }
    }

    /**
     * Returns the navigation Router from AppDependencies on each get.
     */
    public static final class RouterProvider implements javax.inject.Provider {
        public final AppDependencies dependencies;

        public RouterProvider(AppDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public final Object get() {
            Router router = this.dependencies.router();
            dagger.internal.Preconditions.checkNotNullFromComponent(router);
            return router;
        }
    }

    /**
     * Returns the SchedulersComponent that supplies the I/O and main-thread schedulers.
     */
    public static final class SchedulersFactoryProvider implements javax.inject.Provider {
        public final AppDependencies dependencies;

        public SchedulersFactoryProvider(AppDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public final Object get() {
            SchedulersComponent provider = this.dependencies.schedulersFactory();
            dagger.internal.Preconditions.checkNotNullFromComponent(provider);
            return provider;
        }
    }

    /**
     * Returns the UnknownErrorSender from AppDependencies on each get.
     */
    public static final class UnknownErrorSenderProvider implements javax.inject.Provider {
        public final AppDependencies dependencies;

        public UnknownErrorSenderProvider(AppDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public final Object get() {
            UnknownErrorSender sender = this.dependencies.getUnknownErrorSender();
            dagger.internal.Preconditions.checkNotNullFromComponent(sender);
            return sender;
        }
    }

    /**
     * Typed provider returning the UserSettingsProvider from the userPreferencesRepository
     * accessor.
     */
    public static final class UserPreferencesProvider implements javax.inject.Provider<UserSettingsProvider> {
        public final AppDependencies dependencies;

        public UserPreferencesProvider(AppDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public final UserSettingsProvider get() {
            UserSettingsProvider settings = this.dependencies.userPreferencesRepository();
            dagger.internal.Preconditions.checkNotNullFromComponent(settings);
            return settings;
        }
    }
}
