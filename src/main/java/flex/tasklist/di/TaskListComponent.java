/*
 * Assembles the task list feature's object graph from one TaskListDependencies instance, in the
 * style of Dagger-generated code. Each nested provider class wraps a single accessor of that
 * instance and rejects a null result through Preconditions.checkNotNullFromComponent on every get.
 * The constructor chains them in order: the location extractor into the response mappers, the
 * mappers and storage into a repository, the repository into an interactor, and the interactor
 * into the presenter factories. The preferences, repository, interactor and main handler providers
 * are memoized by DoubleCheck, so their consumers share one instance; the other providers call
 * through on each get.
 */
package flex.tasklist.di;

import android.content.Context;
import android.os.Handler;

import app.mapping2.ApiProvider;

import app.context.ContextBoundProvider;
import app.context.TasksPreferences;

import bind.SelfEmployedStatusUseCaseImpl;

import app.calendar.CalendarInteractor;

import app.car.repository.CarInfoRepositoryImpl;

import dagger.internal.Preconditions;

import app.courier2.CourierShiftRepository;

import app.caltadex.GiveoutTaskDistanceUseCase;
import app.caltadex.ShiftRepository;
import app.caltadex.ShiftTaskRepository;

import reporting.UnknownErrorSender;

import app.factory.ModuleProviderFactory;

import app.valmezo.PlayerControl;

import javax.inject.Provider;

import app.interactor.InteractorProvider;

import app.navigation3.NavigationAppChooserPresenter;

import dagger.internal.DoubleCheck;

import app.releasenotes.ReleaseNotesRepositoryImpl;

import retrofit2.Retrofit;

import ru.renlero.flex.base.data.FeatureFlagCheckerImpl;
import ru.renlero.flex.base.data.location.LatLngExtractor;
import ru.renlero.flex.base.data.sharedpreferences.DebugSharedPreferences_Factory;
import ru.renlero.flex.account.presentation.personaldata.PresenterFactory;
import ru.renlero.flex.flextasklist.data.model.raw.AddressRaw_MapperToAddressDb_Factory;
import ru.renlero.flex.flextasklist.data.model.raw.AddressRaw_MapperToAddress_Factory;
import ru.renlero.flex.flextasklist.data.model.raw.BoxRaw_MapperToBox_Factory;
import ru.renlero.flex.flextasklist.data.model.raw.ClosedTaskRaw_MapperToClosedTask_Factory;
import ru.renlero.flex.flextasklist.data.model.raw.ClosedTasksResponse_MapperToClosedTask_Factory;
import ru.renlero.flex.flextasklist.data.model.raw.ShiftRaw_MapperToShift_Factory;
import ru.renlero.flex.flextasklist.data.model.raw.TaskRaw_MapperToTaskEntity_Factory;
import ru.renlero.flex.flextasklist.data.model.raw.TasksResponseRaw_MapperToTaskResponse_Factory;
import ru.renlero.flex.flextasklist.data.model.raw.TimeslotRaw_MapperToTimeslotDb_Factory;
import ru.renlero.flex.flextasklist.presentation.map.FlexTaskMapPresenterFactory;
import ru.renlero.flex.flextasklist.presentation.TaskListPresenterFactory;
import ru.renlero.flex.flextasklist.presentation.task.TaskPresenter_Factory;
import ru.renlero.flex.flextasklist.presentation.profile.ProfilePresenter_Factory;
import ru.renlero.flex.flextasklist.presentation.orderclosed.OrderClosedPresenter_Factory;
import ru.renlero.flex.flextasklist.presentation.price.TaskPricePresenterProvider;
import ru.renlero.flex.memo.data.model.raw.MemoRaw_MapperToMemoEntity_Factory;
import ru.renlero.flex.navigation.core.router.Router;
import ru.renlero.flex.cysavex.data.model.response.CancelReasonRaw_MapperToTaskCancellationDbModel_Factory;

import app.scheduling.SchedulersComponent;

import app.settings.UserSettingsProvider;

import app.db.tasks.TaskStore;

import app.closedtasks.ClosedTaskStatusMapperFactory;
import app.closedtasks.ClosedTaskTypeMapperFactory;
import app.closedtasks.ClosedTaskUserMapperFactory;

import app.flex.taskrx.FTasksRepositoryContract;
import app.flex.taskrx.TaskListInteractor;

import tracking.location.impl.LocationRepository;

public final class TaskListComponent {
    /**
     * The host-supplied dependencies; every nested provider gets this same object and reads from
     * it on each get.
     */
    public final TaskListDependencies component;
    public ApiProvider apiProvider;
    public NotificationClientProvider notificationClientProvider;
    public ContextProvider contextProvider;
    /**
     * Built once from the application context on first get, then reused; only the repository
     * factory takes it.
     */
    public Provider<TasksPreferences> tasksPreferencesProvider;
    public LatLngExtractorProvider latLngExtractorProvider;
    public TasksResponseRaw_MapperToTaskResponse_Factory tasksResponseMapperFactory;
    public ClosedTasksResponse_MapperToClosedTask_Factory closedTasksFactory;
    public FeatureFlagCheckerProvider featureFlagCheckerProvider;
    public ClosedTaskUserMapperFactory featureMapperFactory;
    public HardwareServiceProvider hardwareServiceProvider;
    public SchedulersProvider schedulersProvider;
    public DebugSharedPreferences_Factory debugSharedPreferencesFactory;
    /**
     * The single repository for this component; only the interactor factory takes it, so
     * presenters reach it through the interactor.
     */
    public Provider<FTasksRepositoryContract> tasksRepositoryProvider;
    public UserPreferencesProvider userPreferencesProvider;
    public OpEventProvider opEventProvider;
    public NetworkStatusProvider networkStatusProvider;
    /**
     * The single interactor, shared by the map, task list, task and personal data presenter
     * factories and the closed task presenter.
     */
    public Provider<TaskListInteractor> taskListInteractorProvider;
    public AnalyticsProvider analyticsProvider;
    public ConfigProvider configProvider;
    public SocketProvider socketProvider;
    public ModuleProviderFactory moduleProviderFactory;
    public UnknownErrorSenderProvider unknownErrorSenderProvider;
    public RouterProvider routerProvider;
    /**
     * Assigned last in the constructor, after every field it reads, and null until then.
     */
    public Provider<ru.renlero.flex.flextasklist.presentation.closedtask.ClosedTaskPresenter> closedTaskPresenterProvider;
    /**
     * Field initializers run before the constructor body, so ComponentApi receives this while
     * routerProvider is still null; that works only because its factory reads routerProvider
     * inside create, after construction ends.
     */
    public ComponentApi componentApi = new ComponentApi(this);
    public FlexTaskMapPresenterFactory mapPresenter;
    public Provider<Handler> mainHandlerProvider;
    public TaskListPresenterFactory taskListPresenter;
    public TaskPresenter_Factory taskPresenter;
    public ProfilePresenter_Factory profilePresenter;
    public OrderClosedPresenter_Factory orderClosedPresenter;
    public PresenterFactory personalDataPresenter;
    public TaskPricePresenterProvider pricePresenter;

    /**
     * Builds every provider eagerly; the order matters because each factory receives field values
     * as they are at that moment, so a field read before its assignment would be passed as null.
     */
    public TaskListComponent(TaskListDependencies component) {
        this.component = component;

        // Kept local because the Retrofit provider feeds nothing but the ApiProvider.
        RetrofitProvider retrofitProvider = new RetrofitProvider(component);
        this.apiProvider = new ApiProvider(retrofitProvider, 1);
        this.notificationClientProvider = new NotificationClientProvider(component);
        this.contextProvider = new ContextProvider(component);
        // Wrapped with DoubleCheck.provider, like tasksRepositoryProvider,
        // taskListInteractorProvider and mainHandlerProvider. The other providers are passed
        // unwrapped.
        this.tasksPreferencesProvider = DoubleCheck.provider(new ContextBoundProvider(this.contextProvider));
        // Must come before the two address mappers below, which both capture it.
        this.latLngExtractorProvider = new LatLngExtractorProvider(component);
        // Raw task responses go through a task mapper composed of address, box, memo, timeslot and
        // cancellation mappers, with shifts mapped alongside; of these, only the address mapper
        // depends on an injected provider.
        this.tasksResponseMapperFactory = TasksResponseRaw_MapperToTaskResponse_Factory.create(
            TaskRaw_MapperToTaskEntity_Factory.create(
                AddressRaw_MapperToAddressDb_Factory.create(this.latLngExtractorProvider),
                BoxRaw_MapperToBox_Factory.create(),
                MemoRaw_MapperToMemoEntity_Factory.create(),
                TimeslotRaw_MapperToTimeslotDb_Factory.create(),
                CancelReasonRaw_MapperToTaskCancellationDbModel_Factory.create()
            ),
            ShiftRaw_MapperToShift_Factory.create()
        );
        // Closed tasks use AddressRaw_MapperToAddress instead of the ...ToAddressDb mapper above,
        // plus status and type mapper factories taken from shared InstanceHolder singletons.
        this.closedTasksFactory = ClosedTasksResponse_MapperToClosedTask_Factory.create(
            ClosedTaskRaw_MapperToClosedTask_Factory.create(
                AddressRaw_MapperToAddress_Factory.create(this.latLngExtractorProvider),
                ClosedTaskStatusMapperFactory.InstanceHolder.INSTANCE,
                ClosedTaskTypeMapperFactory.InstanceHolder.INSTANCE
            )
        );
        this.featureFlagCheckerProvider = new FeatureFlagCheckerProvider(component);
        // Reads the feature flag provider, so that provider has to be built first; the result goes
        // only to the repository factory.
        this.featureMapperFactory = new ClosedTaskUserMapperFactory(this.featureFlagCheckerProvider);
        this.hardwareServiceProvider = new HardwareServiceProvider(component);
        this.schedulersProvider = new SchedulersProvider(component);
        // Shared by the repository, interactor and map presenter factories.
        this.debugSharedPreferencesFactory = DebugSharedPreferences_Factory.create(this.contextProvider);
        // DoubleCheck makes the first get build the repository and every later get, from any
        // thread, return that same instance; all nine inputs are fields assigned above.
        this.tasksRepositoryProvider = DoubleCheck.provider(new TaskListRepositoryFactory(
            this.apiProvider,
            this.notificationClientProvider,
            this.tasksPreferencesProvider,
            this.tasksResponseMapperFactory,
            this.closedTasksFactory,
            this.featureMapperFactory,
            this.hardwareServiceProvider,
            this.schedulersProvider,
            this.debugSharedPreferencesFactory
        ));
        this.userPreferencesProvider = new UserPreferencesProvider(component);
        // Car info, op data and op repository providers stay local because only the interactor
        // factory needs them.
        CarInfoRepositoryProvider carInfoRepositoryProvider = new CarInfoRepositoryProvider(component);
        this.opEventProvider = new OpEventProvider(component);
        this.networkStatusProvider = new NetworkStatusProvider(component);
        OpDataProvider opDataProvider = new OpDataProvider(component);
        OpRepositoryProvider opRepositoryProvider = new OpRepositoryProvider(component);
        // The raw cast stores the memoized provider in the typed field without a compile-time type
        // check.
        this.taskListInteractorProvider = (Provider) DoubleCheck.provider(new TaskListInteractorsFactory(
            this.tasksRepositoryProvider,
            this.userPreferencesProvider,
            carInfoRepositoryProvider,
            this.opEventProvider,
            this.networkStatusProvider,
            opDataProvider,
            opRepositoryProvider,
            this.debugSharedPreferencesFactory
        ));
        this.analyticsProvider = new AnalyticsProvider(component);
        this.configProvider = new ConfigProvider(component);
        this.socketProvider = new SocketProvider(component);
        // Built from the context provider; it feeds every presenter factory below except the
        // profile one, and the closed task closure casts its result to ResourceStrings.
        this.moduleProviderFactory = ModuleProviderFactory.create(this.contextProvider);
        this.unknownErrorSenderProvider = new UnknownErrorSenderProvider(component);
        this.routerProvider = new RouterProvider(component);
        // Takes eleven providers and is the only consumer of the socket and config providers.
        this.mapPresenter = new FlexTaskMapPresenterFactory(
            this.taskListInteractorProvider,
            this.userPreferencesProvider,
            this.analyticsProvider,
            this.configProvider,
            this.socketProvider,
            this.contextProvider,
            this.schedulersProvider,
            this.moduleProviderFactory,
            this.debugSharedPreferencesFactory,
            this.unknownErrorSenderProvider,
            this.routerProvider
        );
        // Wrapping the shared MainHandlerProvider means JsonKtKt.getMainHandler runs once through
        // this field and its Handler is reused; only the task list presenter factory takes it.
        this.mainHandlerProvider = DoubleCheck.provider(MainHandlerProvider.InstanceHolder.instance);
        // Local, because only the task list and profile presenter factories use it.
        ClientProvider clientProvider = new ClientProvider(component);
        this.taskListPresenter = new TaskListPresenterFactory(
            this.taskListInteractorProvider,
            this.moduleProviderFactory,
            this.mainHandlerProvider,
            clientProvider,
            this.schedulersProvider,
            this.unknownErrorSenderProvider,
            this.routerProvider
        );
        // Local, because only the task presenter factory takes it.
        ProfileServiceProvider profileServiceProvider = new ProfileServiceProvider(component);
        this.taskPresenter = new TaskPresenter_Factory(
            this.taskListInteractorProvider,
            this.opEventProvider,
            this.networkStatusProvider,
            this.schedulersProvider,
            this.moduleProviderFactory,
            this.featureFlagCheckerProvider,
            profileServiceProvider,
            this.unknownErrorSenderProvider,
            this.routerProvider
        );
        this.profilePresenter = new ProfilePresenter_Factory(
            clientProvider,
            this.userPreferencesProvider,
            this.analyticsProvider,
            this.schedulersProvider,
            this.unknownErrorSenderProvider,
            this.routerProvider
        );
        this.orderClosedPresenter = new OrderClosedPresenter_Factory(
            this.moduleProviderFactory,
            this.unknownErrorSenderProvider,
            this.routerProvider
        );
        // Besides the component's providers, it takes the shared InteractorProvider singleton from
        // its InstanceHolder.
        this.personalDataPresenter = new PresenterFactory(
            this.taskListInteractorProvider,
            InteractorProvider.InstanceHolder.instance,
            this.moduleProviderFactory,
            this.unknownErrorSenderProvider,
            this.routerProvider,
            1
        );

        this.pricePresenter = new TaskPricePresenterProvider(
            this.moduleProviderFactory,
            this.unknownErrorSenderProvider,
            this.routerProvider,
            0
        );

        // The closed tasks screen: a new presenter on each get, over the shared task list interactor.
        this.closedTaskPresenterProvider = () -> {
            // The interactor is the shared memoized one, while a TaskInfoMapper is made per
            // presenter; the cast throws ClassCastException if the module provider's object is not
            // a ResourceStrings.
            ru.renlero.flex.flextasklist.presentation.closedtask.ClosedTaskPresenter presenter =
                new ru.renlero.flex.flextasklist.presentation.closedtask.ClosedTaskPresenter(
                    this.taskListInteractorProvider.get(),
                    new app.interactor.TaskInfoMapper(),
                    (app.factory.ResourceStrings) this.moduleProviderFactory.get());
            // The UnknownErrorSender goes in through BasePresenter_MembersInjector.injectNavigator
            // after construction, so the presenter's constructor cannot use it.
            ru.renlero.flex.base.presentation.mvp.BasePresenter_MembersInjector.injectNavigator(
                presenter, (UnknownErrorSender) this.unknownErrorSenderProvider.get());
            // The router is likewise set after construction, fetched afresh from the dependencies
            // object on each call.
            presenter.router = (Router) this.routerProvider.get();
            return presenter;
        };
    }

    /**
     * Returns getHwService()'s LocationRepository to the repository factory. Every nested provider
     * follows this shape: no caching, one dependencies call per get, and a NullPointerException
     * from checkNotNullFromComponent if that call returns null.
     */
    public static final class HardwareServiceProvider implements Provider {
        public final TaskListDependencies component;

        public HardwareServiceProvider(TaskListDependencies component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            LocationRepository instance = this.component.getHwService();
            Preconditions.checkNotNullFromComponent(instance);
            return instance;
        }
    }

    /**
     * Returns selfEmployedStatusUseCase()'s SelfEmployedStatusUseCaseImpl; only the map presenter
     * factory takes it.
     */
    public static final class SocketProvider implements Provider {
        public final TaskListDependencies component;

        public SocketProvider(TaskListDependencies component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            SelfEmployedStatusUseCaseImpl instance = this.component.selfEmployedStatusUseCase();
            Preconditions.checkNotNullFromComponent(instance);
            return instance;
        }
    }

    /**
     * Returns the CalendarInteractor from calendarInteractor(), given to the map and profile
     * presenter factories.
     */
    public static final class AnalyticsProvider implements Provider {
        public final TaskListDependencies component;

        public AnalyticsProvider(TaskListDependencies component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            CalendarInteractor instance = this.component.calendarInteractor();
            Preconditions.checkNotNullFromComponent(instance);
            return instance;
        }
    }

    /**
     * Returns userPreferencesRepository()'s UserSettingsProvider, shared by the interactor, map
     * and profile factories.
     */
    public static final class UserPreferencesProvider implements Provider {
        public final TaskListDependencies component;

        public UserPreferencesProvider(TaskListDependencies component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            UserSettingsProvider instance = this.component.userPreferencesRepository();
            Preconditions.checkNotNullFromComponent(instance);
            return instance;
        }
    }

    /**
     * Returns router(); with no caching, each presenter or view model built gets whatever the host
     * returns at that moment.
     */
    public static final class RouterProvider implements Provider {
        public final TaskListDependencies component;

        public RouterProvider(TaskListDependencies component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            Router instance = this.component.router();
            Preconditions.checkNotNullFromComponent(instance);
            return instance;
        }
    }

    /**
     * Returns the PlayerControl from playerControl(), used by the interactor and task presenter
     * factories.
     */
    public static final class NetworkStatusProvider implements Provider {
        public final TaskListDependencies component;

        public NetworkStatusProvider(TaskListDependencies component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            PlayerControl instance = this.component.playerControl();
            Preconditions.checkNotNullFromComponent(instance);
            return instance;
        }
    }

    /**
     * Returns getGiveoutRepository()'s ShiftRepository; only the interactor factory takes it.
     */
    public static final class OpRepositoryProvider implements Provider {
        public final TaskListDependencies component;

        public OpRepositoryProvider(TaskListDependencies component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            ShiftRepository instance = this.component.getGiveoutRepository();
            Preconditions.checkNotNullFromComponent(instance);
            return instance;
        }
    }

    /**
     * Returns the CourierShiftRepository from courierShiftRepository().
     */
    public static final class ClientProvider implements Provider {
        public final TaskListDependencies component;

        public ClientProvider(TaskListDependencies component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            CourierShiftRepository instance = this.component.courierShiftRepository();
            Preconditions.checkNotNullFromComponent(instance);
            return instance;
        }
    }

    /**
     * Returns releaseNotesRepository()'s ReleaseNotesRepositoryImpl, consumed only by the map
     * presenter factory.
     */
    public static final class ConfigProvider implements Provider {
        public final TaskListDependencies component;

        public ConfigProvider(TaskListDependencies component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            ReleaseNotesRepositoryImpl instance = this.component.releaseNotesRepository();
            Preconditions.checkNotNullFromComponent(instance);
            return instance;
        }
    }

    /**
     * Returns schedulersFactory()'s SchedulersComponent, used by the repository factory and four
     * presenter factories.
     */
    public static final class SchedulersProvider implements Provider {
        public final TaskListDependencies component;

        public SchedulersProvider(TaskListDependencies component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            SchedulersComponent instance = this.component.schedulersFactory();
            Preconditions.checkNotNullFromComponent(instance);
            return instance;
        }
    }

    /**
     * Returns the NavigationAppChooserPresenter from getSession().
     */
    public static final class ProfileServiceProvider implements Provider {
        public final TaskListDependencies component;

        public ProfileServiceProvider(TaskListDependencies component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            NavigationAppChooserPresenter instance = this.component.getSession();
            Preconditions.checkNotNullFromComponent(instance);
            return instance;
        }
    }

    /**
     * Returns getFeatureFlagChecker()'s FeatureFlagCheckerImpl, read by the closed task user
     * mapper and the task presenter factory.
     */
    public static final class FeatureFlagCheckerProvider implements Provider {
        public final TaskListDependencies component;

        public FeatureFlagCheckerProvider(TaskListDependencies component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            FeatureFlagCheckerImpl instance = this.component.getFeatureFlagChecker();
            Preconditions.checkNotNullFromComponent(instance);
            return instance;
        }
    }

    /**
     * Returns appContext(), feeding the preferences, debug preferences and module provider
     * factories and the map presenter factory.
     */
    public static final class ContextProvider implements Provider {
        public final TaskListDependencies component;

        public ContextProvider(TaskListDependencies component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            Context instance = this.component.appContext();
            Preconditions.checkNotNullFromComponent(instance);
            return instance;
        }
    }

    /**
     * Returns shiftTaskRepository()'s ShiftTaskRepository, for the interactor and task presenter
     * factories.
     */
    public static final class OpEventProvider implements Provider {
        public final TaskListDependencies component;

        public OpEventProvider(TaskListDependencies component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            ShiftTaskRepository instance = this.component.shiftTaskRepository();
            Preconditions.checkNotNullFromComponent(instance);
            return instance;
        }
    }

    /**
     * Returns the GiveoutTaskDistanceUseCase from giveoutInteractor(); only the interactor factory
     * takes it.
     */
    public static final class OpDataProvider implements Provider {
        public final TaskListDependencies component;

        public OpDataProvider(TaskListDependencies component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            GiveoutTaskDistanceUseCase instance = this.component.giveoutInteractor();
            Preconditions.checkNotNullFromComponent(instance);
            return instance;
        }
    }

    /**
     * Returns carInfoRepository()'s CarInfoRepositoryImpl; only the interactor factory takes it.
     */
    public static final class CarInfoRepositoryProvider implements Provider {
        public final TaskListDependencies component;

        public CarInfoRepositoryProvider(TaskListDependencies component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            CarInfoRepositoryImpl instance = this.component.carInfoRepository();
            Preconditions.checkNotNullFromComponent(instance);
            return instance;
        }
    }

    /**
     * Returns getUnknownErrorSender(), handed to all seven presenter factories and injected into
     * each closed task presenter.
     */
    public static final class UnknownErrorSenderProvider implements Provider {
        public final TaskListDependencies component;

        public UnknownErrorSenderProvider(TaskListDependencies component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            UnknownErrorSender instance = this.component.getUnknownErrorSender();
            Preconditions.checkNotNullFromComponent(instance);
            return instance;
        }
    }

    /**
     * Returns the TaskStore from taskStore(); only the repository factory takes it.
     */
    public static final class NotificationClientProvider implements Provider {
        public final TaskListDependencies component;

        public NotificationClientProvider(TaskListDependencies component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            TaskStore instance = this.component.taskStore();
            Preconditions.checkNotNullFromComponent(instance);
            return instance;
        }
    }

    /**
     * Returns latLngExtractor()'s LatLngExtractor, captured by both address mappers.
     */
    public static final class LatLngExtractorProvider implements Provider {
        public final TaskListDependencies component;

        public LatLngExtractorProvider(TaskListDependencies component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            LatLngExtractor instance = this.component.latLngExtractor();
            Preconditions.checkNotNullFromComponent(instance);
            return instance;
        }
    }

    /**
     * Returns retrofit(); its only consumer is the ApiProvider built first in the constructor.
     */
    public static final class RetrofitProvider implements Provider {
        public final TaskListDependencies component;

        public RetrofitProvider(TaskListDependencies component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            Retrofit instance = this.component.retrofit();
            Preconditions.checkNotNullFromComponent(instance);
            return instance;
        }
    }

    /** The task cancel screen's view model, with the component's router. */
    public static final class ComponentApi {
        /**
         * Back reference to the owning component, read only when create runs, after routerProvider
         * is assigned.
         */
        private final TaskListComponent component;

        public ComponentApi(TaskListComponent component) {
            this.component = component;
        }

        /**
         * Returns a new factory on each call. create ignores modelClass and always builds an
         * AppInitializer; because the (T) cast is unchecked under erasure, asking for another
         * ViewModel type fails with ClassCastException in the caller, not here.
         */
        public androidx.lifecycle.ViewModelProvider.Factory getViewModelFactory() {
            return new androidx.lifecycle.ViewModelProvider.Factory() {
                @Override
                @SuppressWarnings("unchecked")
                public <T extends androidx.lifecycle.ViewModel> T create(Class<T> modelClass) {
                    app.init2.AppInitializer viewModel = new app.init2.AppInitializer();
                    // The router is read per create call through the non-caching RouterProvider.
                    viewModel.router = (Router) component.routerProvider.get();
                    return (T) viewModel;
                }
            };
        }
    }
}
