/*
 * Builds a graph of javax.inject providers that ends in presenter factories for element reasons
 * and task trouble. Every outside value enters through the AppDependencies given to the
 * constructor, wrapped in small nested Provider classes. The constructor wires these leaf
 * providers into a repository, a store, an API factory, a mapper chain and a
 * RejectTasksRepositoryFactory. It then wraps them in one ProviderFactory, which the three
 * presenter-side factories share. Construction order matters because each object takes providers
 * that were already built.
 */
package app.di4;

import android.content.Context;

import com.google.gson.Gson;
import dagger.internal.Preconditions;

import app.db.tasks.TaskStorage;
import app.clientreturn.mapping.ClientReturnItemMapper;
import app.di.factory2.ContextProviderFactory;
import app.di2.ProviderFactory;
import app.di9.DeliveryItemMapper;
import app.factory.ModuleProviderFactory;
import app.mapping2.TaskTypeMapper;
import app.scheduling.SchedulersComponent;
import app.settings.UserSettingsProvider;

import about.PresenterProvider;

import reasons.ReasonMapper;
import reasons.ReasonSetMapper;

import javax.inject.Provider;

import preview.ReasonSetRepository;
import preview.ReasonSetStore;

import retrofit2.Retrofit;

import ru.renlero.flex.base.data.worker.WorkerHelper;
import ru.renlero.flex.navigation.core.router.Router;
import ru.renlero.flex.cysavex.data.model.raw.reason.ReasonRaw_MapperToReasonEntity_Factory;
import ru.renlero.flex.cysavex.data.model.raw.reason.ReasonSetRaw_MapperToReasonSetEntity_Factory;
import ru.renlero.flex.cysavex.data.model.raw.reason.ReasonsResponseRaw_MapperToReasonSetList_Factory;
import ru.renlero.flex.cysavex.presentation.elementreasons.ElementReasonsPresenterFactory;
import ru.renlero.flex.cysavex.presentation.tasktrouble.TaskTroublePresenterFactory;

import time.ClockService;

import reporting.UnknownErrorSender;

public final class CysaVexComponent {

    /**
     * The app-wide accessors the graph is built from, looked up under this key.
     */
    public interface Dependencies extends AppDependencies {
    }
    /**
     * The only final field; the nested providers hold this same reference.
     */
    public final AppDependencies dependencies;
    /**
     * These fields are public and non-final, and the constructor assigns each one once. Replacing
     * one later does not rewire the factories that were already built with the old object.
     */
    public AppContextProvider contextProvider;
    public NetworkConfigProvider configProvider;
    public ReasonSetRepository reasonSetRepository;
    public ReasonSetStore reasonSetStore;
    public RejectApiFactory apiServiceFactory;
    /**
     * One instance is shared by elementReasonsUseCase, elementReasonsPresenter and
     * taskTroublePresenter, so all three read through the same repository provider.
     */
    public ProviderFactory cysaVexRepository;
    public PresenterProvider elementReasonsUseCase;
    public ElementReasonsPresenterFactory elementReasonsPresenter;
    public TaskTroublePresenterFactory taskTroublePresenter;

    /**
     * Each provider is created before anything that takes it. For example, contextProvider comes
     * before ContextProviderFactory and ModuleProviderFactory, and cysaVexRepository comes before
     * the three factories at the end. Reading a field before it is assigned would pass null
     * instead.
     */
    public CysaVexComponent(AppDependencies appDependencies) {
        this.dependencies = appDependencies;
        // Assigned first; the same instance is later handed to the repository factory as
        // networkConfigProvider.
        this.configProvider = new NetworkConfigProvider(appDependencies);
        this.contextProvider = new AppContextProvider(appDependencies);
        // One ContextProviderFactory feeds both the repository and the store, so both read the
        // context through the same provider.
        ContextProviderFactory providerFactory =
                new ContextProviderFactory(this.contextProvider, 0);
        // Also shared by the repository and the store below.
        UserPreferencesRepositoryProvider preferencesRepositoryProvider =
                new UserPreferencesRepositoryProvider(appDependencies);
        this.reasonSetRepository =
                new ReasonSetRepository(providerFactory, preferencesRepositoryProvider);
        this.reasonSetStore = new ReasonSetStore(providerFactory, preferencesRepositoryProvider);
        // Used only to build the API factory; it is not kept in a field.
        RetrofitProvider retrofitProvider = new RetrofitProvider(appDependencies);
        this.apiServiceFactory = new RejectApiFactory(retrofitProvider, 0);
        // The three mapper factories nest: the reason mapper goes into the reason-set mapper,
        // which goes into the response-to-list mapper, so they must be created in this order.
        ReasonRaw_MapperToReasonEntity_Factory reasonRaw_MapperToReasonEntity_Factory =
                ReasonRaw_MapperToReasonEntity_Factory.create();
        ReasonSetRaw_MapperToReasonSetEntity_Factory reasonSetRaw_mapperToReasonSetEntityFactory =
                ReasonSetRaw_MapperToReasonSetEntity_Factory.create(reasonRaw_MapperToReasonEntity_Factory);
        ReasonsResponseRaw_MapperToReasonSetList_Factory
                reasonsResponseRaw_mapperToReasonSetListFactory =
                ReasonsResponseRaw_MapperToReasonSetList_Factory.create(reasonSetRaw_mapperToReasonSetEntityFactory);
        // These leaf providers exist only for the repository factory below and are not stored in
        // fields.
        EventBusProvider eventBusProvider = new EventBusProvider(appDependencies);
        AuthRepositoryProvider authRepositoryProvider = new AuthRepositoryProvider(appDependencies);
        CacheStorageProvider cacheStorageProvider = new CacheStorageProvider(appDependencies);
        WorkerHelperProvider workerHelperProvider = new WorkerHelperProvider(appDependencies);
        GsonProvider gsonProvider = new GsonProvider(appDependencies);
        SessionStorageProvider sessionStorageProvider = new SessionStorageProvider(appDependencies);
        // These locals refer to the objects just stored in fields, so the repository factory
        // shares the same repository, store and API factory that the component exposes.
        NetworkConfigProvider networkConfigProvider = configProvider;
        ReasonSetRepository repository = this.reasonSetRepository;
        ReasonSetStore store = this.reasonSetStore;
        RejectApiFactory apiFactory = this.apiServiceFactory;
        // Arguments are positional and mostly raw Provider values, so swapping two of them would
        // still compile; keep this order matched to the factory's constructor.
        RejectTasksRepositoryFactory repositoryFactory =
                new RejectTasksRepositoryFactory(networkConfigProvider, repository, store, (Provider) apiFactory,
                        reasonsResponseRaw_mapperToReasonSetListFactory, eventBusProvider, authRepositoryProvider,
                        cacheStorageProvider, workerHelperProvider, gsonProvider,
                        sessionStorageProvider);
        // Both mappers come from static Holder instances, so every component instance shares the
        // same two mapper objects; they are then passed in cast to Provider.
        ReasonSetMapper reasonSetMapper = ReasonSetMapper.Holder.instance;
        ReasonMapper reasonMapper = ReasonMapper.Holder.instance;
        this.cysaVexRepository =
                new ProviderFactory((Provider) repositoryFactory, (Provider) reasonSetMapper, (Provider) reasonMapper, 1);
        // Wraps the same contextProvider that backs the ContextProviderFactory above.
        ModuleProviderFactory moduleProviderFactory = ModuleProviderFactory.create(contextProvider);
        // The error sender and router providers are each created once and given to all three
        // presenter-side factories.
        UnknownErrorSenderProvider errorSenderProvider =
                new UnknownErrorSenderProvider(appDependencies);
        RouterProvider routerProvider = new RouterProvider(appDependencies);
        ProviderFactory repositoryProvider = this.cysaVexRepository;
        this.elementReasonsUseCase = new PresenterProvider(repositoryProvider, moduleProviderFactory,
                errorSenderProvider, routerProvider, 1);
        // Needed only by ElementReasonsPresenterFactory; the other two factories take no
        // schedulers.
        SchedulersProvider schedulersProvider = new SchedulersProvider(appDependencies);
        this.elementReasonsPresenter = new ElementReasonsPresenterFactory(repositoryProvider,
                schedulersProvider, errorSenderProvider, routerProvider);
        // Takes the same repository, error sender and router providers as above, with no
        // schedulers provider.
        this.taskTroublePresenter =
                new TaskTroublePresenterFactory(repositoryProvider, errorSenderProvider, routerProvider);
    }

    /**
     * The providers below share one pattern. They store the dependencies, and on each get() they
     * fetch the value afresh from AppDependencies, pass it to Preconditions.checkNotNullFromComponent and return it. Nothing is
     * cached here.
     */
    public static final class SchedulersProvider implements Provider {
        public final AppDependencies dependencies;

        public SchedulersProvider(AppDependencies appDependencies) {
            this.dependencies = appDependencies;
        }

        @Override
        public final Object get() {
            // Because the value is read at get() time, a null SchedulersComponent makes
            // checkNotNullFromComponent throw NullPointerException here rather than when the
            // component is built.
            SchedulersComponent schedulersFactory = dependencies.schedulersFactory();
            Preconditions.checkNotNullFromComponent(schedulersFactory);
            return schedulersFactory;
        }
    }

    /**
     * Returns router(); one instance reaches all three presenter-side factories.
     */
    public static final class RouterProvider implements Provider {
        public final AppDependencies dependencies;

        public RouterProvider(AppDependencies appDependencies) {
            this.dependencies = appDependencies;
        }

        @Override
        public final Object get() {
            Router router = dependencies.router();
            Preconditions.checkNotNullFromComponent(router);
            return router;
        }
    }

    /**
     * Returns getUnknownErrorSender(); shared like RouterProvider by the three presenter-side
     * factories.
     */
    public static final class UnknownErrorSenderProvider implements Provider {
        public final AppDependencies dependencies;

        public UnknownErrorSenderProvider(AppDependencies appDependencies) {
            this.dependencies = appDependencies;
        }

        @Override
        public final Object get() {
            UnknownErrorSender unknownErrorSender = dependencies.getUnknownErrorSender();
            Preconditions.checkNotNullFromComponent(unknownErrorSender);
            return unknownErrorSender;
        }
    }

    /**
     * Returns the ClockService from session(); only the repository factory uses it.
     */
    public static final class SessionStorageProvider implements Provider {
        public final AppDependencies dependencies;

        public SessionStorageProvider(AppDependencies appDependencies) {
            this.dependencies = appDependencies;
        }

        @Override
        public final Object get() {
            ClockService sessionStorage = dependencies.session();
            Preconditions.checkNotNullFromComponent(sessionStorage);
            return sessionStorage;
        }
    }

    /**
     * Returns gson(); only the repository factory uses it.
     */
    public static final class GsonProvider implements Provider {
        public final AppDependencies dependencies;

        public GsonProvider(AppDependencies appDependencies) {
            this.dependencies = appDependencies;
        }

        @Override
        public final Object get() {
            Gson gson = dependencies.gson();
            Preconditions.checkNotNullFromComponent(gson);
            return gson;
        }
    }

    /**
     * Returns workerHelper(); only the repository factory uses it.
     */
    public static final class WorkerHelperProvider implements Provider {
        public final AppDependencies dependencies;

        public WorkerHelperProvider(AppDependencies appDependencies) {
            this.dependencies = appDependencies;
        }

        @Override
        public final Object get() {
            WorkerHelper workerHelper = dependencies.workerHelper();
            Preconditions.checkNotNullFromComponent(workerHelper);
            return workerHelper;
        }
    }

    /**
     * Returns the ClientReturnItemMapper from getCacheStorage(); passed only to the repository
     * factory.
     */
    public static final class CacheStorageProvider implements Provider {
        public final AppDependencies dependencies;

        public CacheStorageProvider(AppDependencies appDependencies) {
            this.dependencies = appDependencies;
        }

        @Override
        public final Object get() {
            ClientReturnItemMapper cacheStorage = dependencies.getCacheStorage();
            Preconditions.checkNotNullFromComponent(cacheStorage);
            return cacheStorage;
        }
    }

    /**
     * Returns the DeliveryItemMapper from getAuthRepository(); passed only to the repository
     * factory.
     */
    public static final class AuthRepositoryProvider implements Provider {
        public final AppDependencies dependencies;

        public AuthRepositoryProvider(AppDependencies appDependencies) {
            this.dependencies = appDependencies;
        }

        @Override
        public final Object get() {
            DeliveryItemMapper authRepository = dependencies.getAuthRepository();
            Preconditions.checkNotNullFromComponent(authRepository);
            return authRepository;
        }
    }

    /**
     * Returns the TaskTypeMapper from getEventBus(); passed only to the repository factory.
     */
    public static final class EventBusProvider implements Provider {
        public final AppDependencies dependencies;

        public EventBusProvider(AppDependencies appDependencies) {
            this.dependencies = appDependencies;
        }

        @Override
        public final Object get() {
            TaskTypeMapper eventBus = dependencies.getEventBus();
            Preconditions.checkNotNullFromComponent(eventBus);
            return eventBus;
        }
    }

    /**
     * Returns retrofit(); the graph reaches it only through RejectApiFactory.
     */
    public static final class RetrofitProvider implements Provider {
        public final AppDependencies dependencies;

        public RetrofitProvider(AppDependencies appDependencies) {
            this.dependencies = appDependencies;
        }

        @Override
        public final Object get() {
            Retrofit retrofit = dependencies.retrofit();
            Preconditions.checkNotNullFromComponent(retrofit);
            return retrofit;
        }
    }

    /**
     * Returns userPreferencesRepository(); one instance backs both the reason-set repository and
     * the store.
     */
    public static final class UserPreferencesRepositoryProvider implements Provider {
        public final AppDependencies dependencies;

        public UserPreferencesRepositoryProvider(AppDependencies appDependencies) {
            this.dependencies = appDependencies;
        }

        @Override
        public final Object get() {
            UserSettingsProvider userPreferencesRepository =
                    dependencies.userPreferencesRepository();
            Preconditions.checkNotNullFromComponent(userPreferencesRepository);
            return userPreferencesRepository;
        }
    }

    /**
     * Returns appContext(); feeds both ContextProviderFactory and ModuleProviderFactory.
     */
    public static final class AppContextProvider implements Provider {
        public final AppDependencies dependencies;

        public AppContextProvider(AppDependencies appDependencies) {
            this.dependencies = appDependencies;
        }

        @Override
        public final Object get() {
            Context appContext = dependencies.appContext();
            Preconditions.checkNotNullFromComponent(appContext);
            return appContext;
        }
    }

    /**
     * Returns the TaskStorage from getNetworkConfig(); its one instance is kept in configProvider
     * and reused by the repository factory.
     */
    public static final class NetworkConfigProvider implements Provider {
        public final AppDependencies dependencies;

        public NetworkConfigProvider(AppDependencies appDependencies) {
            this.dependencies = appDependencies;
        }

        @Override
        public final Object get() {
            TaskStorage networkConfig = dependencies.getNetworkConfig();
            Preconditions.checkNotNullFromComponent(networkConfig);
            return networkConfig;
        }
    }
}
