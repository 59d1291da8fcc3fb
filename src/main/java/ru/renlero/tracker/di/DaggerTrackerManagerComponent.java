/*
 * Builds and holds the tracker's object graph from four creation arguments: an application
 * Context, TrackerSettings, a target SDK version and an optional CookieJar. Factory.create checks
 * the required arguments and passes them to TrackerManagerComponentImpl. Its initialize method
 * links one Provider per binding and feeds each provider into those that depend on it, from the
 * database and Moshi up through Retrofit, TrackerApi, the event manager and the trace controller.
 * Bindings wrapped in DoubleCheck are built on their first get() and then shared by every later
 * consumer and getter of the same component. Three getters build a fresh object on each call
 * instead.
 */
package ru.renlero.tracker.di;

import android.content.Context;

import okhttp3.CookieJar;

import dagger.internal.SingleCheck;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import java.util.concurrent.ExecutorService;

import com.squareup.moshi.Moshi;

import okhttp3.logging.HttpLoggingInterceptor;

import javax.inject.Provider;

import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

import ru.renlero.tracker.attributes.BuildInfoManager;
import ru.renlero.tracker.attributes.BuildInfoManagerImpl;
import ru.renlero.tracker.attributes.BuildInfoManagerImpl_Factory;
import ru.renlero.tracker.attributes.CustomPropertyTracker;
import ru.renlero.tracker.attributes.CustomPropertyTrackerImpl;
import ru.renlero.tracker.attributes.DeviceInfoManager;
import ru.renlero.tracker.attributes.DeviceInfoManagerImpl;
import ru.renlero.tracker.attributes.DeviceInfoManagerImpl_Factory;
import ru.renlero.tracker.attributes.ObjectServiceImpl;
import ru.renlero.tracker.attributes.ObjectServiceImpl_Factory;
import ru.renlero.tracker.attributes.TrackerAttrsManager;
import ru.renlero.tracker.attributes.TrackerAttrsManagerImpl;
import ru.renlero.tracker.attributes.TrackerAttrsManagerImpl_Factory;
import ru.renlero.tracker.attributes.TrackerSettings;
import ru.renlero.tracker.db.TrackerDataBase;
import ru.renlero.tracker.db.daos.EventDao;
import ru.renlero.tracker.db.daos.UserDao;
import ru.renlero.tracker.db.daos.UserDataDao;
import ru.renlero.tracker.debug.DebuggableListener;
import ru.renlero.tracker.debug.DebuggableStorage;
import ru.renlero.tracker.debug.DebuggableStorageImpl_Factory;
import ru.renlero.tracker.network.TrackerApi;
import ru.renlero.tracker.network.TrackerLogger;
import ru.renlero.tracker.network.log.CurlLoggerInterceptor;
import ru.renlero.tracker.performance.NoOpTraceController_Factory;
import ru.renlero.tracker.performance.TraceController;
import ru.renlero.tracker.performance.TraceControllerImpl;
import ru.renlero.tracker.performance.TraceControllerImpl_Factory;
import ru.renlero.tracker.performance.TraceMapper;
import ru.renlero.tracker.performance.TraceMapper_Factory;
import ru.renlero.tracker.performance.UserDataController;
import ru.renlero.tracker.performance.UserDataController_Factory;
import ru.renlero.tracker.performance.powermanager.DefaultPowerManagerRepository;
import ru.renlero.tracker.performance.powermanager.DefaultPowerManagerRepository_Factory;
import ru.renlero.tracker.performance.powermanager.HuaweiPowerManagerRepository;
import ru.renlero.tracker.performance.powermanager.HuaweiPowerManagerRepository_Factory;
import ru.renlero.tracker.performance.powermanager.PowerManagerRepository;
import ru.renlero.tracker.performance.powermanager.SkipPerfTracesInLowPowerModeInteractor;
import ru.renlero.tracker.performance.powermanager.SkipPerfTracesInLowPowerModeInteractor_Factory;
import ru.renlero.tracker.performance.powermanager.XiaomiPowerManagerRepository;
import ru.renlero.tracker.performance.powermanager.XiaomiPowerManagerRepository_Factory;
import ru.renlero.tracker.sendEvent.EventManager;
import ru.renlero.tracker.sendEvent.EventManagerImpl;
import ru.renlero.tracker.sendEvent.EventManagerImpl_Factory;
import ru.renlero.tracker.sendEvent.EventMapper;
import ru.renlero.tracker.sendEvent.EventMapper_Factory;
import ru.renlero.tracker.sendEvent.SendEventRepositoryImpl;
import ru.renlero.tracker.sendEvent.SendEventRepositoryImpl_Factory;
import ru.renlero.tracker.user.AuthorizeRepositoryImpl;
import ru.renlero.tracker.user.TrackerUserManager;
import ru.renlero.tracker.user.TrackerUserManagerImpl;
import ru.renlero.tracker.user.TrackerUserManagerImpl_Factory;
import ru.renlero.tracker.utils.PageContainer;
import ru.renlero.tracker.utils.PageContainer_Factory;

public final class DaggerTrackerManagerComponent {
    private DaggerTrackerManagerComponent() {
    }

    /**
     * Returns a new Factory on each call. Every create call on it yields a separate component with
     * its own providers and its own cached instances.
     */
    public static TrackerManagerComponent.Factory factory() {
        return new Factory();
    }

    public static final class Factory implements TrackerManagerComponent.Factory {
        @Override
        public TrackerManagerComponent create(
                Context applicationContext,
                TrackerSettings config,
                int targetSdkVersion,
                CookieJar cookieJar
        ) {
            // Fail fast on missing required arguments.
            applicationContext.getClass();
            config.getClass();
            Integer.valueOf(targetSdkVersion).getClass();
            // Each component gets its own NetworkModule, so all NetworkModule factories inside one
            // component share that single module object. cookieJar is passed on unchecked because
            // a null jar is accepted and handled in initialize.
            return new TrackerManagerComponentImpl(new NetworkModule(), applicationContext, config, targetSdkVersion, cookieJar);
        }

        private Factory() {
        }
    }

    /**
     * Holds one provider field per binding. The constructor fills every field once through
     * initialize, and the getters only read them afterwards.
     */
    public static final class TrackerManagerComponentImpl implements TrackerManagerComponent {
        private final TrackerManagerComponentImpl trackerManagerComponentImpl = this;

        private Provider<Context> contextProvider;

        private Provider<TrackerSettings> settingsProvider;

        /**
         * The single database for this component. The UserDao, UserDataDao and EventDao providers
         * all draw from it.
         */
        private Provider<TrackerDataBase> providesDatabaseProvider;

        private Provider<UserDao> providesUserDaoProvider;

        private Provider<ObjectServiceImpl> objectServiceImplProvider;

        private Provider<TrackerAttrsManagerImpl> trackerAttrsManagerImplProvider;

        private Provider<TrackerAttrsManager> bindTrackerAttributesProvider;

        private Provider<Moshi> provideMoshiProvider;

        private Provider<DeviceInfoManagerImpl> deviceInfoManagerImplProvider;

        private Provider<DeviceInfoManager> bindDeviceInfoManagerProvider;

        private Provider<BuildInfoManagerImpl> buildInfoManagerImplProvider;

        private Provider<BuildInfoManager> bindBuildInfoManagerProvider;

        private Provider<UserDataDao> provideUserDataDaoProvider;

        private Provider<UserDataController> userDataControllerProvider;

        private Provider<EventMapper> eventMapperProvider;

        private Provider<TrackerUserManagerImpl> trackerUserManagerImplProvider;

        private Provider<TrackerUserManager> bindUserManagerProvider;

        private Provider<PageContainer> pageContainerProvider;

        private Provider<MoshiConverterFactory> provideMoshiConverterFactoryProvider;

        private Provider<TrackerLogger> provideHttpLoggerProvider;

        private Provider<HttpLoggingInterceptor> provideLoggerProvider;

        private Provider<CurlLoggerInterceptor> provideCurlLoggerProvider;

        private Provider<CookieJar> cookieJarProvider;

        /**
         * Holds either the Retrofit factory itself, if it already caches, or a SingleCheck wrapper
         * around it.
         */
        private Provider<Retrofit> provideRetrofitProvider;

        private Provider<TrackerApi> provideTrackerApiProvider;

        private Provider<SendEventRepositoryImpl> sendEventRepositoryImplProvider;

        private Provider<EventDao> providesEventDaoProvider;

        private Provider<EventManagerImpl> eventManagerImplProvider;

        private Provider<EventManager> bindEventManagerProvider;

        private Provider<ExecutorService> provideAsyncExecutorServiceProvider;

        private Provider<XiaomiPowerManagerRepository> xiaomiPowerManagerRepositoryProvider;

        private Provider<HuaweiPowerManagerRepository> huaweiPowerManagerRepositoryProvider;

        private Provider<DefaultPowerManagerRepository> defaultPowerManagerRepositoryProvider;

        private Provider<PowerManagerRepository> providePowerManagerRepositoryProvider;

        private Provider<SkipPerfTracesInLowPowerModeInteractor> skipPerfTracesInLowPowerModeInteractorProvider;

        private Provider<TraceMapper> traceMapperProvider;

        private Provider<TraceControllerImpl> traceControllerImplProvider;

        private Provider<TraceController> bindTraceControllerProvider;

        private Provider<DebuggableStorage> bindDebuggableStorageProvider;

        private TrackerManagerComponentImpl(NetworkModule networkModuleParam, Context applicationContextParam, TrackerSettings configParam, Integer targetSdkVersionParam, CookieJar cookieJarParam) {

            initialize(networkModuleParam, applicationContextParam, configParam, targetSdkVersionParam, cookieJarParam);


        }


        /**
         * The assignment order follows the dependency order. Each create(...) call captures the
         * current value of the provider fields it is given. A field must therefore be assigned
         * before any line that passes it on, or the factory would hold a null provider.
         */
        private void initialize(final NetworkModule networkModuleParam, final Context applicationContextParam, final TrackerSettings configParam, final Integer targetSdkVersionParam, final CookieJar cookieJarParam) {
            // InstanceFactory.create wraps the given object so that every get() returns that same
            // instance. It rejects null, and the checks in Factory.create already rule null out
            // here.
            this.contextProvider = InstanceFactory.create(applicationContextParam);
            this.settingsProvider = InstanceFactory.create(configParam);
            // Each get() on the bare database factory calls DbModule.providesDatabase again. Any
            // sharing of one database therefore depends on the DoubleCheck.provider wrapper around
            // it.
            this.providesDatabaseProvider = DoubleCheck.provider(DbModule_ProvidesDatabaseFactory.create(this.contextProvider));
            // The DoubleCheck wrapper makes the UserDao come from the shared database once and
            // then be reused.
            this.providesUserDaoProvider = DoubleCheck.provider(DbModule_ProvidesUserDaoFactory.create(this.providesDatabaseProvider));
            // This one Moshi instance feeds ObjectServiceImpl, EventMapper and the Moshi converter
            // factory, and getMoshi returns it too.
            this.provideMoshiProvider = DoubleCheck.provider(NetworkModule_ProvideMoshiFactory.create(networkModuleParam));
            // objectServiceImplProvider and the other bare *_Factory providers are passed to
            // consumers unwrapped. The getters only return the DoubleCheck.provider wrappers built
            // on top of them.
            this.objectServiceImplProvider = ObjectServiceImpl_Factory.create(this.contextProvider, this.provideMoshiProvider);
            this.trackerAttrsManagerImplProvider = TrackerAttrsManagerImpl_Factory.create(this.contextProvider, (Provider) this.objectServiceImplProvider, this.settingsProvider);
            // DoubleCheck.provider returns a provider typed by its argument. The raw cast lets the
            // implementation provider be stored under the TrackerAttrsManager interface type. The
            // device info, build info, user, event and debuggable storage bindings use the same
            // pattern.
            this.bindTrackerAttributesProvider = DoubleCheck.provider((Provider) this.trackerAttrsManagerImplProvider);
            this.deviceInfoManagerImplProvider = DeviceInfoManagerImpl_Factory.create(this.contextProvider, this.settingsProvider);
            this.bindDeviceInfoManagerProvider = DoubleCheck.provider((Provider) this.deviceInfoManagerImplProvider);
            this.buildInfoManagerImplProvider = BuildInfoManagerImpl_Factory.create(this.contextProvider);
            this.bindBuildInfoManagerProvider = DoubleCheck.provider((Provider) this.buildInfoManagerImplProvider);
            this.provideUserDataDaoProvider = DoubleCheck.provider(DbModule_ProvideUserDataDaoFactory.create(this.providesDatabaseProvider));
            this.userDataControllerProvider = DoubleCheck.provider(UserDataController_Factory.create(this.provideUserDataDaoProvider));
            // EventMapper receives the DoubleCheck-wrapped attribute, device, build and user data
            // providers, so it works with the same instances the getters return.
            this.eventMapperProvider = DoubleCheck.provider(EventMapper_Factory.create(this.provideMoshiProvider, this.bindTrackerAttributesProvider, this.bindDeviceInfoManagerProvider, this.bindBuildInfoManagerProvider, this.userDataControllerProvider));
            this.trackerUserManagerImplProvider = TrackerUserManagerImpl_Factory.create(this.providesUserDaoProvider, this.bindTrackerAttributesProvider, this.bindBuildInfoManagerProvider, this.bindDeviceInfoManagerProvider);
            // This cached user manager is shared by Retrofit, EventManagerImpl, every
            // CustomPropertyTrackerImpl and getUserManager.
            this.bindUserManagerProvider = DoubleCheck.provider((Provider) this.trackerUserManagerImplProvider);
            this.pageContainerProvider = DoubleCheck.provider(PageContainer_Factory.create());
            this.provideMoshiConverterFactoryProvider = DoubleCheck.provider(NetworkModule_ProvideMoshiConverterFactoryFactory.create(networkModuleParam, this.provideMoshiProvider));
            // One cached TrackerLogger backs both the HttpLoggingInterceptor and the
            // CurlLoggerInterceptor, and every DebuggableListener receives it too.
            this.provideHttpLoggerProvider = DoubleCheck.provider(NetworkModule_ProvideHttpLoggerFactory.create(networkModuleParam));
            this.provideLoggerProvider = DoubleCheck.provider(NetworkModule_ProvideLoggerFactory.create(networkModuleParam, this.provideHttpLoggerProvider));
            this.provideCurlLoggerProvider = DoubleCheck.provider(NetworkModule_ProvideCurlLoggerFactory.create(networkModuleParam, this.provideHttpLoggerProvider));
            // The cookie jar is optional; a missing one is bound to the shared null instance.
            Provider<CookieJar> cookieJarValue;
            // InstanceFactory.create rejects null, so a missing jar has to go through
            // createNullable instead.
            if (cookieJarParam == null) {
                cookieJarValue = InstanceFactory.createNullable(null);
            } else {
                cookieJarValue = InstanceFactory.create(cookieJarParam);
            }
            this.cookieJarProvider = cookieJarValue;
            // Retrofit is assembled from the converter factory, both logging interceptors, the
            // cookie jar, the settings and the user manager. All of these except the cookie jar
            // and the settings are DoubleCheck-cached.
            NetworkModule_ProvideRetrofitFactory retrofitFactory = NetworkModule_ProvideRetrofitFactory.create(networkModuleParam, this.provideMoshiConverterFactoryProvider, this.provideLoggerProvider, this.provideCurlLoggerProvider, this.cookieJarProvider, this.settingsProvider, this.bindUserManagerProvider);
            Provider<Retrofit> retrofitProvider = retrofitFactory;
            // Wrap in a single-instance provider unless it already caches its value.
            if (!(retrofitProvider instanceof SingleCheck) && !(retrofitProvider instanceof DoubleCheck)) {
                // getClass() acts as a null check on the provider before it is wrapped.
                retrofitProvider.getClass();
                // SingleCheck keeps the first value it computes. Unlike DoubleCheck it takes no
                // lock, so concurrent first calls may each build a Retrofit before one of them is
                // kept.
                retrofitProvider = SingleCheck.provider(retrofitFactory);
            }
            this.provideRetrofitProvider = retrofitProvider;
            // TrackerApi gets the same wrapping and is built from the Retrofit above. It is shared
            // by SendEventRepositoryImpl, TraceControllerImpl and every AuthorizeRepositoryImpl.
            NetworkModule_ProvideTrackerApiFactory trackerApiFactory = NetworkModule_ProvideTrackerApiFactory.create(networkModuleParam, this.provideRetrofitProvider);
            Provider<TrackerApi> trackerApiProvider = trackerApiFactory;
            if (!(trackerApiProvider instanceof SingleCheck) && !(trackerApiProvider instanceof DoubleCheck)) {
                trackerApiProvider.getClass();
                trackerApiProvider = SingleCheck.provider(trackerApiFactory);
            }
            this.provideTrackerApiProvider = trackerApiProvider;
            this.sendEventRepositoryImplProvider = SendEventRepositoryImpl_Factory.create(this.provideTrackerApiProvider);
            // The EventDao comes from the same cached database as the other two DAOs.
            this.providesEventDaoProvider = DoubleCheck.provider(DbModule_ProvidesEventDaoFactory.create(this.providesDatabaseProvider));
            this.eventManagerImplProvider = EventManagerImpl_Factory.create(this.providesEventDaoProvider, this.eventMapperProvider, this.settingsProvider, this.bindUserManagerProvider, this.pageContainerProvider, (Provider) this.sendEventRepositoryImplProvider);
            // EventManagerImpl is cached, so getEventManager returns the same instance on every
            // call.
            this.bindEventManagerProvider = DoubleCheck.provider((Provider) this.eventManagerImplProvider);
            // This executor is the one TraceControllerImpl receives and the one getExecutorService
            // returns.
            this.provideAsyncExecutorServiceProvider = DoubleCheck.provider(PerformanceTracingModule_ProvideAsyncExecutorServiceFactory.create());
            this.xiaomiPowerManagerRepositoryProvider = XiaomiPowerManagerRepository_Factory.create(this.contextProvider);
            this.huaweiPowerManagerRepositoryProvider = HuaweiPowerManagerRepository_Factory.create(this.contextProvider);
            this.defaultPowerManagerRepositoryProvider = DefaultPowerManagerRepository_Factory.create(this.contextProvider);
            // The module factory is handed all three repository providers and picks one.
            // DoubleCheck then fixes that choice for the component's lifetime, and both the
            // low-power interactor and TraceControllerImpl receive the same repository.
            this.providePowerManagerRepositoryProvider = DoubleCheck.provider(PerformanceTracingModule_ProvidePowerManagerRepositoryFactory.create(this.xiaomiPowerManagerRepositoryProvider, this.huaweiPowerManagerRepositoryProvider, this.defaultPowerManagerRepositoryProvider));
            this.skipPerfTracesInLowPowerModeInteractorProvider = SkipPerfTracesInLowPowerModeInteractor_Factory.create(this.providePowerManagerRepositoryProvider);
            this.traceMapperProvider = TraceMapper_Factory.create(this.userDataControllerProvider, this.bindTrackerAttributesProvider, this.bindDeviceInfoManagerProvider, this.bindBuildInfoManagerProvider, this.pageContainerProvider, this.settingsProvider);
            this.traceControllerImplProvider = TraceControllerImpl_Factory.create(this.skipPerfTracesInLowPowerModeInteractorProvider, this.traceMapperProvider, this.settingsProvider, this.provideTrackerApiProvider, this.providePowerManagerRepositoryProvider, this.provideAsyncExecutorServiceProvider);
            // The module factory receives the real TraceControllerImpl factory, the no-op one and
            // the settings, and chooses between them. DoubleCheck keeps whichever TraceController
            // the first get() yields, so getTraceController returns that same object afterwards.
            this.bindTraceControllerProvider = DoubleCheck.provider(PerformanceTracingModule_BindTraceControllerFactory.create(this.traceControllerImplProvider, NoOpTraceController_Factory.create(), this.settingsProvider));
            // This storage is shared by getDebuggableStorage and every DebuggableListener.
            this.bindDebuggableStorageProvider = DoubleCheck.provider((Provider) DebuggableStorageImpl_Factory.create());
        }


        @Override
        public Moshi getMoshi() {
            return this.provideMoshiProvider.get();
        }

        @Override
        public ExecutorService getExecutorService() {
            return this.provideAsyncExecutorServiceProvider.get();
        }

        @Override
        public CustomPropertyTracker getCustomPropertyTracker() {
            return customPropertyTrackerImpl();
        }

        @Override
        public TrackerAttrsManager getAttrsManager() {
            return this.bindTrackerAttributesProvider.get();
        }

        @Override
        public DeviceInfoManager getDeviceInfoManager() {
            return this.bindDeviceInfoManagerProvider.get();
        }

        @Override
        public EventManager getEventManager() {
            return this.bindEventManagerProvider.get();
        }

        @Override
        public TraceController getTraceController() {
            return this.bindTraceControllerProvider.get();
        }

        @Override
        public DebuggableListener getDebuggableListener() {
            // Builds a new DebuggableListener on each call. All of them share the storage that
            // getDebuggableStorage returns and the cached TrackerLogger.
            return new DebuggableListener(this.bindDebuggableStorageProvider.get(), this.provideHttpLoggerProvider.get());
        }

        @Override
        public DebuggableStorage getDebuggableStorage() {
            return this.bindDebuggableStorageProvider.get();
        }

        @Override
        public TrackerUserManager getUserManager() {
            return this.bindUserManagerProvider.get();
        }

        @Override
        public PageContainer getPageContainer() {
            return this.pageContainerProvider.get();
        }

        @Override
        public AuthorizeRepositoryImpl getAuthorizeRepository() {
            return authorizeRepositoryImpl();
        }

        private AuthorizeRepositoryImpl authorizeRepositoryImpl() {
            // Not cached: each call makes a new AuthorizeRepositoryImpl, and all of them sit on
            // the one cached TrackerApi.
            return new AuthorizeRepositoryImpl(this.provideTrackerApiProvider.get());
        }

        private CustomPropertyTrackerImpl customPropertyTrackerImpl() {
            // Each tracker gets its own AuthorizeRepositoryImpl, while the user manager and user
            // data controller are the component-wide cached instances.
            return new CustomPropertyTrackerImpl(this.bindUserManagerProvider.get(), this.userDataControllerProvider.get(), authorizeRepositoryImpl());
        }


    }
}
