package app.di12

import android.app.NotificationManager
import android.content.Context
import android.webkit.CookieManager

import androidx.lifecycle.ViewModelProvider
import androidx.work.WorkManager

import app.navigation.home.JalvaRexNavigator as AccountInteractor
import tracking.location.impl.TrackingPreferences as ActivityStore
import ru.renlero.flex.tracking.location.data.LocationRequester as ActivityTracker
import app.broadcast.InternetRequiredReceiver as AppStateHandler
import app.broadcast.ResultHandlerFactory as AppStateHandlerFactory
import app.screen.ScreenState as AuthRepository
import app.di.factories.ActivityStateProviders
import app.base.ApiModule
import app.base.CacheModule
import app.di.factories.UnknownErrorSenderFactory as CacheNavigationHandlerFactory
import app.base.DatabaseHolder
import app.base.DatabaseModule
import app.di.factories.GsonFactory
import app.di.factories.ReportedExceptionsRepositoryFactory
import app.di.factories.RetrofitBuilderFactory
import app.di.factories.OkHttpBuilderFactory as RetrofitFactory
import app.base.RetrofitModule
import app.base.SessionModule
import ru.renlero.flex.base.data.repository.ActivityStateMachineRepositoryImpl_Factory as StateMachineRepositoryFactory
import app.di.factories.ThemeManagerFactory as UserConfigFactory
import app.di.factories.FeatureFlagCheckerFactory as UserFeatureFactory
import app.di.factories.UserPreferencesRepositoryFactory
import app.di.factories.UserGatewayFactory as UserStoreModule
import app.di.factories.WorkManagerFactory as WorkerModule
import app.settings.StateMachineEventsApi as ActivityStateMachineInteractor
import app.settings.StateMachineEventDelegate as ActivityStateMachineInteractorImpl
import app.settings.UserNavigationAppStore as NavigationSettingsInteractor
import app.push.token.PushTokenLogoutHandler as PushTokenInteractor
import app.settings.UserInfoProvider as UserInfoGateway
import app.settings.UserSettingsProvider as UserPreferencesRepository
import app.service.di.BlockUserDependencies
import app.state.TaskStateHolder as BlockUserRepository
import app.caltadex.ShiftRepository as CalendarRepository
import app.jalratro.mapping.JalratroPostingMapper as CashMapper
import app.closedtasks.ClosedTaskStatusMapperFactory
import app.closedtasks.ClosedTaskTypeMapperFactory
import app.di.factory2.ContextProviderFactory as ConfigStoreFactory
import app.contextproviders.ContextBoundProviders
import app.component3.CoreDependencies as AppComponent
import app.data.di.StatisticsFactory as DataApiProviders
import ru.renlero.flex.base.injection.components.BaseComponent.Dependencies as DataDependencies
import app.data.di.DatabaseApiFactory as DataProviders
import location.EventTracker as DeliveryRepository
import app.di.scheduler.SchedulersProvider as DeliveryRemoteSource
import app.auth2.ContextFlagProvider as DeliveryPreferences
import app.events.EventHandler as PriceRepository
import reporting.UnknownErrorSender
import app.valmezo.ValmeZoDependencies
import app.giveout.GiveoutDependencies
import app.giveoutmodule.GiveoutModule
import app.startup3.AppInitializers
import app.session.LogoutReceiver as LogoutHandler
import app.storage.PicturesStore as LogStore
import app.di.component.MainComponent
import app.navigation.AppDependencies as NavigationDependencies
import app.startup3.SentryInitializer
import app.clientreturn.mapping.ClientReturnItemMapper as TaskDetailsMapper
import app.navscreens.NavScreensDependencies
import app.di.empty.EmptyFactory as AuthInterceptorFactory
import app.di.empty.ContextFactory as CookieInterceptorFactory
import app.di.empty.LocalContextFactory as EventListenerFactoryProvider
import app.di.empty.HostSelectionInterceptorFactory
import app.di.empty.ContextModule as NetworkModule
import app.notify2.NotificationChannels as PushNotificationsHelper
import app.offline.OfflineModule
import app.push.PushDependencies
import push2.PushTokenManager as OzonPushTokenManager
import app.receipt.ReceiptDependencies
import app.factory.ResourceStrings as ResourceProvider
import app.factory.ModuleProviderFactory as ResourceProviderFactory
import app.scheduling.AppSchedulers as SchedulersFactory
import app.selfemployed2.SelfEmployedDependencies
import app.context.TasksPreferences as Settings
import app.context.ContextBoundProvider as SettingsFactory
import app.shared.ComponentDependencies
import app.di.viewmodel.ViewModelFactoryProvider
import app.statistics.source.OrderDataSource as OrdersDataSource
import app.statistics.source.OrdersByDateSource as StatisticsCache
import app.statistics.source.StatisticsDataSource
import app.tasks2.TaskCompleteInteractor
import app.di9.DeliveryOrderMapper as CompletionMapper
import app.mapping2.ItemStateMapper
import app.di.worker.TrackingDependencies as TaskSyncManager
import app.di.worker.WorkerTaskFactory as TaskSyncManagerFactory
import app.di.core.SellerRejectPhotoMapper as PostingItemMapper
import app.di.core.SellerRejectReasonMapper as PostingMapper
import app.mapping2.CompleteTime
import app.di9.PaymentMapper
import app.mapping2.PaymentTypeMapper
import app.mapping2.TaskStateMapper
import app.mapping2.TaskTypeMapper
import app.mapping2.TimeRangeMapper
import tasks.factory.TasksDependencies
import app.flex.taskrx.FTasksRepositoryContract
import app.db.tasks.NotificationsDao
import app.db.tasks.TaskStorage
import app.db.tasks.TaskStore as TasksLocalStorage
import app.db.tasks.TrackingPointDao
import app.userban.UserBanReceiver as BlockStateHandler
import app.userban.TrueTimeProvider as TimeApiProviders
import time.ClockService as TimeProvider
import app.location2.GpsRequiredReceiver as TrackingServiceHandler
import truetime.TruetimeDependencies as TrueTimeDependencies
import truetime2.TrueTimeInitializerFactory
import truetime2.TrueTimeUseCaseFactory as TrueTimeInteractorFactory
import truetime2.TrueTimeModule
import truetime2.NtpTimeSourceFactory as TrueTimeRepositoryFactory
import truetime.TrueTimePreferences as TimeStore
import time2.TrueTimeInitializer
import time2.TrueTimeInteractor
import time2.TrueTimeClock as TrueTimeInteractorImpl
import vehicle.factory.VehicleComponentDependencies
import app.viewmodel.ViewModelFactoryProvider as MapViewModelFactoryProvider

import com.google.gson.Gson

import java.util.ArrayList
import java.util.Arrays
import java.util.Collections

import retrofit2.Retrofit

import ru.renlero.flex.OzonFlexApp
import ru.renlero.flex.account.data.AccountApi
import ru.renlero.flex.auth.data.galronex.GalroNexApi
import ru.renlero.flex.base.data.AnalyticsUserInfoHandler
import ru.renlero.flex.base.data.AnalyticsUserInfoHandler_Factory
import ru.renlero.flex.base.data.FeatureFlagCheckerImpl
import ru.renlero.flex.base.data.MobileInfoProvider_Factory
import ru.renlero.flex.base.data.NetworkCallback
import ru.renlero.flex.base.data.NetworkCallback_Factory
import ru.renlero.flex.base.data.Store
import ru.renlero.flex.base.data.UserInfoApi
import ru.renlero.flex.base.data.config.UserConfigManagerImpl
import ru.renlero.flex.base.data.error.SlackErrorSender
import ru.renlero.flex.base.data.error.SlackErrorSender_Factory
import ru.renlero.flex.base.data.interceptor.HostSelectionInterceptor
import ru.renlero.flex.base.data.interceptor.ResponseInterceptor
import ru.renlero.flex.base.data.interceptor.ResponseInterceptor_Factory
import ru.renlero.flex.base.data.location.LatLngExtractor
import ru.renlero.flex.base.data.location.LatLngExtractor_Factory
import ru.renlero.flex.base.data.model.user.CarInfoRaw_MapperToCarInfo_Factory
import ru.renlero.flex.base.data.model.user.ConfigRaw_MapperToConfig_Factory
import ru.renlero.flex.base.data.model.user.PartnerRaw_MapperToPartner_Factory
import ru.renlero.flex.base.data.model.user.UserRaw_MapperToUser_Factory
import ru.renlero.flex.base.data.model.user.UserResponseRaw_MapperToUserResponse_Factory
import ru.renlero.flex.base.data.navigator.NavigationAppChooser
import ru.renlero.flex.base.data.provider.AppInfoProvider
import ru.renlero.flex.base.data.repository.ReportedExceptionsRepositoryImpl
import ru.renlero.flex.base.data.sharedpreferences.AppSystemSharedPreferences
import ru.renlero.flex.base.data.sharedpreferences.AppSystemSharedPreferences_Factory
import ru.renlero.flex.base.data.sharedpreferences.DebugSharedPreferences
import ru.renlero.flex.base.data.sharedpreferences.DebugSharedPreferences_Factory
import ru.renlero.flex.base.data.sharedpreferences.NetworkSharedPreferences
import ru.renlero.flex.base.data.sharedpreferences.NetworkSharedPreferences_Factory
import ru.renlero.flex.base.data.sharedpreferences.UserEncryptedPreferences
import ru.renlero.flex.base.data.sharedpreferences.UserEncryptedPreferences_Factory
import ru.renlero.flex.base.data.sharedpreferences.UserPreferences
import ru.renlero.flex.base.data.sharedpreferences.UserPreferences_Factory
import ru.renlero.flex.base.data.sharedpreferences.WorkerPreferences
import ru.renlero.flex.base.data.sharedpreferences.WorkerPreferences_Factory
import ru.renlero.flex.base.data.worker.WorkerHelper
import ru.renlero.flex.base.data.worker.WorkerHelper_Factory
import ru.renlero.flex.common.data.db.TasksDatabase
import ru.renlero.flex.common.data.model.mapper.CardTransactionRequestMapper
import ru.renlero.flex.selrera.data.model.AddressRaw_MapperToAddressText_Factory
import ru.renlero.flex.selrera.data.model.ShiftsResponseRaw_MapperToShifts_Factory
import ru.renlero.flex.selrera.data.model.TimeSlotRaw_MapperToTimeRange_Factory
import ru.renlero.flex.flexgiveout.data.GiveoutApi
import ru.renlero.flex.flextasklist.data.model.raw.AddressRaw_MapperToAddressDb_Factory
import ru.renlero.flex.flextasklist.data.model.raw.AddressRaw_MapperToAddress_Factory
import ru.renlero.flex.flextasklist.data.model.raw.BoxRaw_MapperToBox_Factory
import ru.renlero.flex.flextasklist.data.model.raw.ClosedTaskRaw_MapperToClosedTask_Factory
import ru.renlero.flex.flextasklist.data.model.raw.ClosedTasksResponse_MapperToClosedTask_Factory
import ru.renlero.flex.flextasklist.data.model.raw.ShiftRaw_MapperToShift_Factory
import ru.renlero.flex.flextasklist.data.model.raw.TaskRaw_MapperToTaskEntity_Factory
import ru.renlero.flex.flextasklist.data.model.raw.TasksResponseRaw_MapperToTaskResponse_Factory
import ru.renlero.flex.flextasklist.data.model.raw.TimeslotRaw_MapperToTimeslotDb_Factory
import ru.renlero.flex.memo.data.model.raw.MemoRaw_MapperToMemoEntity_Factory
import ru.renlero.flex.navigation.core.NavScreen
import ru.renlero.flex.navigation.core.router.Router
import ru.renlero.flex.navigation.core.router.Router_Factory
import ru.renlero.flex.receipt.data.ReceiptApi
import ru.renlero.flex.cysavex.data.model.raw.reason.ReasonRaw
import ru.renlero.flex.cysavex.data.model.raw.reason.ReasonSetRaw
import ru.renlero.flex.cysavex.data.model.raw.reason.ReasonsResponseRaw
import ru.renlero.flex.cysavex.data.model.response.CancelReasonRaw_MapperToTaskCancellationDbModel_Factory
import ru.renlero.flex.selfemployed.data.model.raw.BindStatusResponseRaw
import ru.renlero.flex.selfemployed.data.model.raw.NotificationsCounterResponseRaw
import ru.renlero.flex.statistics.data.model.OrderResponseRaw_MapperToOrder_Factory
import ru.renlero.flex.statistics.data.model.StatisticPaymentRaw_MapperToPayment_Factory
import ru.renlero.flex.statistics.data.model.StatisticResponseRaw_MapperToStatistic_Factory
import ru.renlero.flex.statistics.data.model.TaskRaw_MapperToTask_Factory
import ru.renlero.flex.taskcomplete.data.TaskCompleteApi
import ru.renlero.flex.taskcomplete.data.model.CodeInfoRaw
import ru.renlero.flex.taskcomplete.data.model.SendCodeResponseRaw
import ru.renlero.flex.taskcomplete.data.model.VerifyCodeResponseRaw
import ru.renlero.flex.truetime.data.model.raw.NtpModelRaw
import ru.renlero.flex.truetime.data.model.raw.NtpModelRaw_MapperToNtpModel_Factory
import ru.renlero.flex.vehicle.data.api.GarageApi
import ru.renlero.flex.vehicle.data.api.model.CarRaw
import ru.renlero.flex.vehicle.data.api.model.GarageRaw
import ru.renlero.push.sdk.PushProcessor
import ru.renlero.flex.base.data.Initializer
import app.push.OzonPushTokenManagerFactory
import app.data.di.TaskDaoProvider as TasksLocalStorageFactory
import app.data.di.StatusDaoProvider as NotificationsDaoFactory
import app.data.di.RepositoryFactory as DaoProviders

/**
 * Builds the app's object graph and serves each feature's dependency interface from it. Kotlin
 * runs the field initialisers top to bottom, and most fields take earlier fields as arguments. A
 * field may only refer to fields declared above it: moving one below a field that uses it hands
 * that user a null during construction. initializersModule, networkModule, offlineModule, flavor
 * and isDebug are used only while the fields are built. trueTimeModule, giveoutModule and app are
 * kept as properties because methods further down read them.
 */
@Suppress("TooManyFunctions")
class FlexAppComponent(
    initializersModule: InitializerModule,
    networkModule: NetworkModule,
    @JvmField val trueTimeModule: TrueTimeModule,
    offlineModule: OfflineModule,
    @JvmField val giveoutModule: GiveoutModule,
    @JvmField val app: OzonFlexApp,
    flavor: String,
    isDebug: Boolean?
) : AppComponent,
    MainComponent,
    DataDependencies,
    app.di.AppComponent,
    PushDependencies,
    SelfEmployedDependencies,
    ReceiptDependencies,
    app.releasenotes.di.AppComponent,
    VehicleComponentDependencies,
    TrueTimeDependencies,
    ComponentDependencies,
    NavigationDependencies,
    NavScreensDependencies,
    GiveoutDependencies,
    ValmeZoDependencies,
    app.agreements.di.AppComponent,
    app.di2.AppComponent,
    ViewModelFactoryProvider,
    BlockUserDependencies {

    /**
     * Declared first because retrofitBuilder, workerPreferences, vehicleStore and
     * WorkerPreferences_Factory all take it as an argument.
     */
    @JvmField
    var gson: javax.inject.Provider<Gson> = dagger.internal.DoubleCheck.provider(GsonFactory.InstanceHolder.INSTANCE)

    /**
     * This is the only use of flavor.
     */
    @JvmField
    var retrofitBuilder: javax.inject.Provider<Retrofit.Builder> = dagger.internal.DoubleCheck.provider(RetrofitBuilderFactory(gson, dagger.internal.InstanceFactory.create(flavor)))

    /**
     * Wraps the application passed to the constructor; coreModule, AppInstanceModule and
     * galroNexContextProvider are built from it.
     */
    @JvmField
    var appProvider: dagger.internal.InstanceFactory<OzonFlexApp> = dagger.internal.InstanceFactory.create(app) as dagger.internal.InstanceFactory<OzonFlexApp>

    /**
     * Passed to most of the factories below that need the application, so it has to stay near the
     * top.
     */
    @JvmField
    var coreModule: ApplicationContextFactory = ApplicationContextFactory(appProvider)

    @JvmField
    var mobileInfoProvider: MobileInfoProvider_Factory = MobileInfoProvider_Factory.create(coreModule)

    @JvmField
    var userPreferences: javax.inject.Provider<UserPreferences> = dagger.internal.DoubleCheck.provider(UserPreferences_Factory.create(coreModule))

    @JvmField
    var userEncryptedPreferences: javax.inject.Provider<UserEncryptedPreferences> =
        dagger.internal.DoubleCheck.provider(UserEncryptedPreferences_Factory.create(coreModule))

    /**
     * Built from both the plain and the encrypted preferences above. It is the most widely shared
     * field; many later fields and methods take it.
     */
    @JvmField
    var userPreferencesRepository: javax.inject.Provider<UserPreferencesRepository> =
        dagger.internal.DoubleCheck.provider(UserPreferencesRepositoryFactory(userPreferences, userEncryptedPreferences))

    /**
     * Not interchangeable with userCacheModule further down. The two are built from different
     * first arguments with different trailing numbers, and TrackingNotificationManagerFactory
     * takes both.
     */
    @JvmField
    var cacheModule: CacheModule = CacheModule(userPreferencesRepository, 0)

    /**
     * Needs networkModule, mobileInfoProvider and cacheModule, which is why those three are
     * declared above it.
     */
    @JvmField
    var hostSelectionInterceptor: javax.inject.Provider<HostSelectionInterceptor> =
        dagger.internal.DoubleCheck.provider(HostSelectionInterceptorFactory(networkModule, mobileInfoProvider, cacheModule))

    @JvmField
    var httpClientFactory: javax.inject.Provider<okhttp3.EventListener.Factory> =
        dagger.internal.DoubleCheck.provider(EventListenerFactoryProvider(networkModule, AppInstanceModule(appProvider)))

    // The sign-in module's cookie jar (SessionProvider over AppModules.cookieJar) waits in src/pending with the
    // sign-in module; until then the client keeps OkHttp's default jar, which stores no cookies.
    @JvmField
    var userInfoInterceptor: javax.inject.Provider<okhttp3.CookieJar> = dagger.internal.InstanceFactory.create(okhttp3.CookieJar.NO_COOKIES)

    @JvmField
    var authInterceptorFactory: javax.inject.Provider<okhttp3.Interceptor> = dagger.internal.DoubleCheck.provider(AuthInterceptorFactory(networkModule))

    @JvmField
    var cookieInterceptorFactory: javax.inject.Provider<okhttp3.Interceptor> = dagger.internal.DoubleCheck.provider(CookieInterceptorFactory(networkModule, coreModule))

    @JvmField
    // The empty set that SetProvider's kind 0 gives (SetProvider waits in src/pending for the car brand search).
    var interceptorSet: javax.inject.Provider<Set<okhttp3.Interceptor>> = dagger.internal.InstanceFactory.create(emptySet<okhttp3.Interceptor>())

    /**
     * interceptorSet goes in as the second argument, a provider of a whole set, and the first
     * argument is an empty list of single-element providers. The capacity of 1 only sizes the
     * list. The five named interceptors are passed individually, next to that set.
     */
    @JvmField
    var retrofitFactory: javax.inject.Provider<okhttp3.OkHttpClient.Builder> = run {
        val collectionProviders = ArrayList<javax.inject.Provider<Set<okhttp3.Interceptor>>>(1)
        collectionProviders.add(interceptorSet)
        val interceptors = dagger.internal.SetFactory.builder<okhttp3.Interceptor>(0, collectionProviders.size).apply { collectionProviders.forEach { addCollectionProvider(it) } }.build()
        dagger.internal.DoubleCheck.provider(
            RetrofitFactory(
                hostSelectionInterceptor,
                httpClientFactory,
                userInfoInterceptor,
                authInterceptorFactory,
                cookieInterceptorFactory,
                interceptors
            )
        )
    }

    /**
     * Receives only retrofitBuilder and retrofitFactory, not responseInterceptor. userStoreModule
     * is built from this, responseInterceptor needs userStoreModule, and retrofit needs
     * responseInterceptor. That chain fixes the order apiModuleFactory, userStoreModule,
     * responseInterceptor, retrofit.
     */
    @JvmField
    var apiModuleFactory: ApiModule = ApiModule(retrofitBuilder, retrofitFactory)

    @JvmField
    var userResponseMapper: UserResponseRaw_MapperToUserResponse_Factory = UserResponseRaw_MapperToUserResponse_Factory.create(
        UserRaw_MapperToUser_Factory.create(),
        ConfigRaw_MapperToConfig_Factory.create(),
        PartnerRaw_MapperToPartner_Factory.create(),
        CarInfoRaw_MapperToCarInfo_Factory.create()
    )

    @JvmField
    var debugSharedPreferencesFactory: DebugSharedPreferences_Factory = DebugSharedPreferences_Factory.create(coreModule)

    @JvmField
    var userStoreModule: UserStoreModule = UserStoreModule(
        apiModuleFactory,
        userPreferencesRepository, userResponseMapper,
        debugSharedPreferencesFactory
    )

    @JvmField
    var workerModule: WorkerModule = WorkerModule(coreModule)

    @JvmField
    var workerPreferences: javax.inject.Provider<WorkerPreferences> = dagger.internal.DoubleCheck.provider(WorkerPreferences_Factory.create(gson, coreModule))

    @JvmField
    var workerHelper: javax.inject.Provider<WorkerHelper> = dagger.internal.DoubleCheck.provider(WorkerHelper_Factory.create(workerModule, workerPreferences))

    @JvmField
    var databaseModule: DatabaseModule = DatabaseModule(coreModule)

    /**
     * Built from databaseModule. sessionModule and the error sender inside logoutHandler both
     * receive this same factory.
     */
    @JvmField
    var reportedExceptionsRepository: ReportedExceptionsRepositoryFactory =
        ReportedExceptionsRepositoryFactory(DatabaseHolder(databaseModule))

    @JvmField
    var sessionModule: SessionModule = SessionModule(
        workerHelper, userPreferencesRepository,
        reportedExceptionsRepository
    )

    /**
     * Needs userStoreModule, sessionModule and userPreferencesRepository, so it can only come
     * after all three.
     */
    @JvmField
    var responseInterceptor: javax.inject.Provider<ResponseInterceptor> = dagger.internal.DoubleCheck.provider(
        ResponseInterceptor_Factory.create(
            userStoreModule, coreModule,
            sessionModule, userPreferencesRepository
        )
    )

    /**
     * The first Retrofit-based field that gets responseInterceptor. The feature APIs below
     * (account, statistics, orders, reject cause, receipt, tasks, calendar, counters, true time)
     * are all built from this one.
     */
    @JvmField
    var retrofit: javax.inject.Provider<Retrofit> = dagger.internal.DoubleCheck.provider(RetrofitModule(retrofitBuilder, retrofitFactory, responseInterceptor))

    @JvmField
    var appSystemPreferences: javax.inject.Provider<AppSystemSharedPreferences> =
        dagger.internal.DoubleCheck.provider(AppSystemSharedPreferences_Factory.create(coreModule))

    @JvmField
    var networkPreferences: javax.inject.Provider<NetworkSharedPreferences> =
        dagger.internal.DoubleCheck.provider(NetworkSharedPreferences_Factory.create(coreModule))

    /**
     * Despite its name, this holds a ResourceProviderFactory built from coreModule. It is passed
     * as the resource argument to HomeViewModelFactory, StatisticsFormatter,
     * PushNotificationsFactory, SharedViewModelFactory and the debug panel notification manager.
     */
    @JvmField
    var trackingNotificationHelper: ResourceProviderFactory = ResourceProviderFactory.create(coreModule)

    @JvmField
    var settings: javax.inject.Provider<Settings> = dagger.internal.DoubleCheck.provider(SettingsFactory(coreModule))

    /**
     * Shared by trueTimeInitializerFactory, the true-time repository and storesSet.
     * trueTimeInitializer() and trueTimeInteractor() also read it.
     */
    @JvmField
    var timeStore: javax.inject.Provider<TimeStore> = dagger.internal.DoubleCheck.provider(ContextBoundProviders(coreModule, 1))

    @JvmField
    var tasksDatabase: javax.inject.Provider<TasksDatabase> = dagger.internal.DoubleCheck.provider(DataProviders(coreModule, 0)) as javax.inject.Provider<TasksDatabase>

    @JvmField
    var activityStore: javax.inject.Provider<ActivityStore> = dagger.internal.DoubleCheck.provider(AppProviders(coreModule, 1))

    @JvmField
    var configStore: ConfigStoreFactory = ConfigStoreFactory(coreModule, 1)

    @JvmField
    var appInfoProvider: javax.inject.Provider<AppInfoProvider> = dagger.internal.DoubleCheck.provider(AppProviders(debugSharedPreferencesFactory, 0))

    @JvmField
    var pushTokenManager: javax.inject.Provider<OzonPushTokenManager> = dagger.internal.DoubleCheck.provider(OzonPushTokenManagerFactory.InstanceHolder.INSTANCE)

    /**
     * Fourteen providers of screen sets are merged, with an empty list of single-screen providers.
     * router() adds the same fourteen sets in the same order. Keep both lists in step when a
     * feature's screens are added or removed.
     */
    @JvmField
    var routerFactory: Router_Factory = run {
        val screenSets = ArrayList<javax.inject.Provider<Set<NavScreen>>>(14)
        // The fourteen features' screen sets (their NavScreensProvider factories and nav graphs) wait in src/pending.
        Router_Factory.create(dagger.internal.SetFactory.builder<NavScreen>(0, screenSets.size).apply { screenSets.forEach { addCollectionProvider(it) } }.build())
    }

    /**
     * Passed to every view model factory below, along with routerFactory.
     */
    @JvmField
    var cacheNavigationHandler: CacheNavigationHandlerFactory = CacheNavigationHandlerFactory(sessionModule)

    /**
     * Shared by trueTimeInteractorFactory and observerDelegates, so both see one initializer
     * factory.
     */
    @JvmField
    var trueTimeInitializerFactory: TrueTimeInitializerFactory =
        TrueTimeInitializerFactory(trueTimeModule, workerHelper, timeStore, appSystemPreferences)

    @JvmField
    var trueTimeInteractorFactory: TrueTimeInteractorFactory = TrueTimeInteractorFactory(
        trueTimeModule,
        TrueTimeRepositoryFactory(
            trueTimeModule, coreModule, TimeApiProviders(trueTimeModule, retrofit),
            timeStore, appSystemPreferences, NtpModelRaw_MapperToNtpModel_Factory.create()
        ) as javax.inject.Provider<time2.ClockRepository>,
        trueTimeInitializerFactory
    )

    /**
     * A ResourceProviderFactory wrapping trueTimeInteractorFactory with the number 2.
     * promisedTasksScheduler, calendarRepository, observerDelegates and the giveout repository
     * factory all take it.
     */
    @JvmField
    var schedulerKeeper: ResourceProviderFactory = ResourceProviderFactory(trueTimeInteractorFactory, 2)

    @JvmField
    var ordersApi: DataApiProviders = DataApiProviders(retrofit, 1)

    @JvmField
    var cysaVexApi: DataProviders = DataProviders(retrofit, 2)

    @JvmField
    var schedulersProvider: javax.inject.Provider<SchedulersFactory> = dagger.internal.DoubleCheck.provider(SchedulersFactoryProvider())

    @JvmField
    var apiGatewayFactory: DeliveryRemoteSource = DeliveryRemoteSource(schedulersProvider)

    /**
     * The only use of isDebug. priceRepository takes this same instance.
     */
    @JvmField
    var deliveryPreferences: DeliveryPreferences = DeliveryPreferences(coreModule, dagger.internal.InstanceFactory.create(isDebug))

    /**
     * Shared by activityTrackerFactory, appStateHandler, trackingServiceHandler and
     * observerDelegates. activityStateMachineInteractor() does not use it and builds its own
     * repository instead.
     */
    @JvmField
    var activityStateProviders: ActivityStateProviders =
        ActivityStateProviders(StateMachineRepositoryFactory(appSystemPreferences, networkPreferences), 0)

    @JvmField
    var tasksLocalStorage: javax.inject.Provider<TasksLocalStorage> = dagger.internal.DoubleCheck.provider(TasksLocalStorageFactory(tasksDatabase))

    /**
     * Maps each ViewModel class to the factory that builds it, with eight entries. A new ViewModel
     * served through getViewModelFactory() needs its own entry here.
     */
    @JvmField
    var viewModelFactory: javax.inject.Provider<ViewModelProvider.Factory> = run {
        val builder = dagger.internal.MapProviderFactory.builder<Class<*>, Any>(8)
        // The eight view model factories (home's DeepLinkRouter first) wait in src/pending with the features they build.
        dagger.internal.DoubleCheck.provider(MapViewModelFactoryProvider(builder.build()))
    }

    @JvmField
    var pushTokenInteractor: javax.inject.Provider<PushTokenInteractor> = dagger.internal.DoubleCheck.provider(InteractorProviderFactory(pushTokenManager, 0))

    /**
     * Built from coreModule, unlike cacheModule, which is built from userPreferencesRepository.
     * TrackingNotificationManagerFactory, PushNotificationsFactory and the debug panel manager
     * take this one.
     */
    @JvmField
    var userCacheModule: CacheModule = CacheModule(coreModule, 1)

    @JvmField
    var tasksDao: javax.inject.Provider<TaskStorage> = dagger.internal.DoubleCheck.provider(DaoProviders(tasksDatabase, 0)) as javax.inject.Provider<TaskStorage>

    @JvmField
    var notificationsDao: javax.inject.Provider<NotificationsDao> = dagger.internal.DoubleCheck.provider(NotificationsDaoFactory(tasksDatabase))

    @JvmField
    var trackingPoints: javax.inject.Provider<TrackingPointDao> = dagger.internal.DoubleCheck.provider(DataApiProviders(tasksDatabase, 0)) as javax.inject.Provider<TrackingPointDao>

    @JvmField
    var userFeatureFactory: UserFeatureFactory = UserFeatureFactory(userPreferencesRepository)

    @JvmField
    var appStateHandler: javax.inject.Provider<AppStateHandler> = dagger.internal.DoubleCheck.provider(AppStateHandlerFactory(activityStateProviders))

    @JvmField
    var networkCallback: javax.inject.Provider<NetworkCallback> = dagger.internal.DoubleCheck.provider(NetworkCallback_Factory.create(networkPreferences))

    @JvmField
    var userConfigFactory: UserConfigFactory = UserConfigFactory(userPreferencesRepository)

    @JvmField
    var analyticsUserInfoHandler: javax.inject.Provider<AnalyticsUserInfoHandler> =
        dagger.internal.DoubleCheck.provider(AnalyticsUserInfoHandler_Factory.create(userPreferencesRepository))

    /**
     * Shared by galroNexInitializer, detailsInitializer and the push and network initializers built
     * inside appInitializer.
     */
    @JvmField
    var galroNexContextProvider: ApplicationFactory = ApplicationFactory(appProvider)

    @JvmField
    var detailsInitializer: SentryInitializerFactory =
        SentryInitializerFactory(initializersModule, galroNexContextProvider, appInfoProvider)

    @JvmField
    var userInitializer: UserPreferencesFactory =
        UserPreferencesFactory(initializersModule, userPreferencesRepository, appInfoProvider)

    @JvmField
    var workerLauncherProvider: javax.inject.Provider<AppInitializers> = run {
        // Of the nine initializers that InitializersProvider collects, only the Sentry and logging
        // ones compile yet; the sign-in SDK, tracker, image loader, map, push and self-registration
        // initializers (with InitializersProvider) wait in src/pending.
        val initializers = dagger.internal.SetFactory.builder<Initializer>(2, 0)
            .addProvider(detailsInitializer)
            .addProvider(userInitializer)
            .build()
        dagger.internal.DoubleCheck.provider(VehicleModuleFactory(initializers, 0))
    }

    /**
     * Builds a new holder each call from the current application context.
     */
    fun notificationManager(): NotificationManager {
        val context = appContext()
        // "notification" is the value of Context.NOTIFICATION_SERVICE. The cast to the non-null
        // type throws if the service returns null.
        val manager = context.getSystemService("notification") as NotificationManager
        dagger.internal.Preconditions.checkNotNullFromProvides(manager)
        return manager
    }

    fun workManager(): WorkManager {
        val workManager = androidx.work.WorkManager.getInstance(appContext())
        dagger.internal.Preconditions.checkNotNullFromProvides(workManager)
        return workManager
    }

    /**
     * Builds a new repository on each call from the two preference objects, separately from
     * activityStateProviders.
     */
    override fun activityStateMachineInteractor(): ActivityStateMachineInteractor {
        val repository = StateMachineRepositoryFactory.newInstance(
            appSystemPreferences.get(), networkPreferences.get()
        )
        return ActivityStateMachineInteractorImpl(repository)
    }

    /**
     * Many methods call this several times per call. The context always comes from the app passed
     * to the constructor.
     */
    override fun appContext(): Context {
        val applicationContext = app.applicationContext
        dagger.internal.Preconditions.checkNotNullFromProvides(applicationContext)
        return applicationContext
    }

    fun getFeatureFlagChecker(): FeatureFlagCheckerImpl {
        return FeatureFlagCheckerImpl(userPreferencesRepository.get())
    }

    /**
     * Builds its own dao and repository from coreDatabase on each call, rather than reading the
     * reportedExceptionsRepository field.
     */
    override fun getUnknownErrorSender(): UnknownErrorSender {
        val helper = workerHelper.get()
        val preferences = userPreferencesRepository.get()
        val dao = DatabaseHolder.provideReportedExceptionsDao(DatabaseModule.provideCoreDatabase(appContext()))
        val repository = ReportedExceptionsRepositoryImpl(dao)
        return SlackErrorSender(helper, preferences, repository)
    }

    override fun getUserConfigManager(): UserConfigManagerImpl {
        return UserConfigManagerImpl(userPreferencesRepository.get())
    }

    // Builds the immutable set of all screens the same way the set builder does.
    @Suppress("UNCHECKED_CAST")
    override fun router(): Router {
        // 14 matches the number of screen sets added below and in routerFactory.
        val builder = com.google.common.collect.ImmutableSet.builderWithExpectedSize<Any>(14)
        // No screen set is added yet: see routerFactory.
        val screens: Set<*> = builder.build()
        // The unchecked cast relies on every added set holding only NavScreen values.
        return Router(screens as Set<NavScreen>)
    }

    /**
     * Builds a new repository and a new initializer on each call. session() wraps this,
     * so it repeats that work every time it is called.
     */
    fun trueTimeInteractor(): TrueTimeInteractor {
        val module = trueTimeModule
        val context = appContext()
        val retrofitInstance = retrofit.get()
        val repository = TrueTimeRepositoryFactory.provideNtpTimeSource(
            module, context, api.TrueTimeApiFactory.provideApi(trueTimeModule, retrofitInstance),
            timeStore.get(), appSystemPreferences.get(), NtpModelRaw.MapperToNtpModel()
        )
        val initializer = trueTimeInitializer()
        return TrueTimeInteractorImpl(repository, initializer)
    }

    override fun appSystemSharedPreferences(): AppSystemSharedPreferences = appSystemPreferences.get()

    /**
     * Despite its name, returns the PushTokenInteractor.
     */
    override fun getNavigator(): PushTokenInteractor = pushTokenInteractor.get()

    fun getNetworkConfig(): TaskStorage = tasksDao.get()

    /**
     * Each call builds a new TimeProvider around a new trueTimeInteractor().
     */
    override fun session(): TimeProvider = TimeProvider(trueTimeInteractor())

    override fun getSharedPreferences(): AppSystemSharedPreferences = appSystemPreferences.get()

    override fun getViewModelFactory(): ViewModelProvider.Factory = viewModelFactory.get()

    fun getTasksLocalStorage(): TasksLocalStorage = tasksLocalStorage.get()

    fun appSystemPreferences(): AppSystemSharedPreferences = appSystemPreferences.get()

    override fun gson(): Gson = gson.get()

    fun resourceProvider(): ResourceProvider = ResourceProvider(appContext())

    fun dataStore(): Settings = settings.get()

    fun apiService(): TrackingPointDao = trackingPoints.get()

    /**
     * Returns the same settings field as dataStore().
     */
    fun router2(): Settings = settings.get()

    fun ozonPushTokenManager(): OzonPushTokenManager = pushTokenManager.get()

    override fun retrofit(): Retrofit = retrofit.get()

    fun schedulersFactory(): SchedulersFactory = schedulersProvider.get()

    override fun taskDao(): TaskStorage = tasksDao.get()

    /**
     * Uses the same inputs as trueTimeInitializerFactory, but builds a new initializer on every
     * call.
     */
    fun trueTimeInitializer(): TrueTimeInitializer {
        val helper = workerHelper.get()
        val store = timeStore.get()
        val preferences = appSystemPreferences.get()
        return TrueTimeInitializerFactory.provideTrueTimeInitializer(trueTimeModule, helper, store, preferences)
    }

    override fun userPreferencesRepository(): UserPreferencesRepository = userPreferencesRepository.get()

    fun workerHelper(): WorkerHelper = workerHelper.get()

    override fun workerPreferences(): WorkerPreferences = workerPreferences.get()

    fun getEventBus(): TaskTypeMapper = TaskTypeMapper()
}
