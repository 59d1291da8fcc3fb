/*
 * Builds the application's dependency graph with Dagger's runtime helpers and serves it to feature
 * modules through the many Dependencies and AppComponent interfaces the class implements. The
 * fields are providers created at construction in declaration order. DoubleCheck-wrapped fields
 * create their value on the first get() and return that object afterwards, while bare factories go
 * back to their factory on every get(). Shared singletons such as gson, retrofit, the preference
 * repositories, tasksDatabase and schedulersProvider feed the later fields, which combine them
 * into network clients, repositories, screen sets, view-model factories and startup initializers.
 * The override methods either hand out a field's memoized value or assemble a new object from
 * those values and appContext() on each call. Field order matters because each initializer can
 * only use fields declared above it.
 */
package app.di12

import android.app.NotificationManager
import android.content.Context
import android.webkit.CookieManager

import androidx.lifecycle.ViewModelProvider
import androidx.work.WorkManager

import app.navigation.home.JalvaRexNavigator as AccountInteractor
import app.navigation.home.ScreenProvider as AccountInteractorFactory
import account.repository.CourierWorkModeObservable as AccountRepository
import app.presenter2.ProfileViewModel as AccountViewModel
import app.presenter2.RouterPresenterProvider as AccountViewModelFactory
import tracking.location.impl.TrackingPreferences as ActivityStore
import ru.renlero.flex.tracking.location.data.LocationRequester as ActivityTracker
import app.fakelocation.FakeLocationInterceptor as ActivityStateSource
import app.agreements.di.NavScreensProvider as AgreementsScreens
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
import app.di.factories.GeocoderFactory as LocationProviderFactory
import app.di.factories.ReportedExceptionsRepositoryFactory
import app.di.factories.RetrofitBuilderFactory
import app.di.factories.OkHttpBuilderFactory as RetrofitFactory
import app.base.RetrofitModule
import app.base.SessionModule
import ru.renlero.flex.base.data.repository.ActivityStateMachineRepositoryImpl_Factory as StateMachineRepositoryFactory
import app.di.factories.ThemeManagerFactory as UserConfigFactory
import app.di.factories.FeatureFlagCheckerFactory as UserFeatureFactory
import app.di.factories.SessionProvider as UserInfoInterceptorFactory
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
import app.service.di.ServiceFactory as BlockUserProviders
import app.service.di.NavScreenProvider as BlockUserScreens
import app.state.TaskStateHolder as BlockUserRepository
import app.blockuser.BlockUserViewModel
import app.blockuser.RouterPresenterFactory as BlockUserViewModelFactory
import app.calendar.CalendarInteractor
import app.calendar.ShiftRepository as CalendarRepository
import app.jalratro.mapping.JalratroPostingMapper as CashMapper
import app.closedtasks.ClosedTaskStatusMapperFactory
import app.closedtasks.ClosedTaskTypeMapperFactory
import app.closedtasks.ClosedTaskUserMapperFactory
import app.commonfeature.unreadcount.CommonFeatureDependencies
import app.commonfeature.CommonFeatureScreens
import app.commonfeature.unreadcount.UnreadCountApiFactory as CountersApiFactory
import app.commonfeature.UnreadCountRepositoryFactory
import app.di.factory2.MoneyUtil as ConfigProvider
import app.di.factory2.ContextProviderFactory as ConfigStoreFactory
import app.contextproviders.ContextBoundProviders
import app.component3.CoreDependencies as AppComponent
import unread.UnreadCountManager as UnreadCountRepository
import app.data.di.RepositoryFactory as DaoProviders
import app.data.di.StatisticsFactory as DataApiProviders
import ru.renlero.flex.base.injection.components.BaseComponent.Dependencies as DataDependencies
import app.data.di.DatabaseApiFactory as DataProviders
import app.data.NotificationsDaoFactory
import app.data.TasksLocalStorageFactory
import location.EventTracker as DeliveryRepository
import location.request.ViewModelFactory as DeliveryConfigFactory
import app.location.FusedLocationClientProvider as DeliveryLocalSource
import app.deliverymappers.DeliveryMapperFactory
import app.di.scheduler.SchedulersProvider as DeliveryRemoteSource
import app.auth2.ContextFlagProvider as DeliveryPreferences
import app.events.EventHandler as PriceRepository
import app.deliveryrepo.DeliveryRepositoryFactory
import app.di.NavScreensProvider as AppScreens
import app.di.ServiceFactory as FeatureProviders
import app.di3.ShiftApiProvider as CalendarApiFactory
import app.di3.ShiftRepositoryFactory as CalendarRepositoryFactory
import app.di3.NavScreensProvider as CalendarScreens
import app.di6.LocationServiceFactory as ActivityTrackerFactory
import app.di6.TrackingNotificationManagerFactory
import reporting.UnknownErrorSender
import injection.FlexTimerDependencies
import app.velvivo.ValmeZoViewModelProvider as TimerInteractorFactory
import app.velvivo.ValmeZoRepositoryProvider as TimerRepositoryFactory
import app.giveout.GiveoutDependencies
import app.di.factory.GiveoutUseCaseFactory as GiveoutProcessFactory
import app.di.factory.FactoryDispatcher as GiveoutRepositoryFactory
import app.giveoutconfig.PhotoConfigFactory
import app.giveoutconfig.PhotoLimitsFactory
import app.caltadex.GiveoutTaskDistanceUseCase as GiveoutInteractor
import app.caltadex.ShiftTaskRepository as GiveoutProcessInteractor
import app.caltadex.ShiftRepository as GiveoutRepository
import app.box.mapping.BoxDbMapper as GiveoutItemMapper
import app.giveoutmodule.GiveoutModule
import app.deeplink.DeepLinkRouter as HomeViewModel
import app.deeplink.DebugPreferencesFactory as HomeViewModelFactory
import app.startup3.AppInitializers
import app.session.LogoutReceiver as LogoutHandler
import app.session.PresenterProvider as LogoutHandlerFactory
import app.storage.PicturesStore as LogStore
import app.di.component.MainComponent
import app.navigation3.NavigationAppChooserPresenter
import app.navigation.AppDependencies as NavigationDependencies
import app.navigation.NavScreensProvider as NavigationScreens
import app.startup3.SentryInitializer
import app.clientreturn.mapping.ClientReturnItemMapper as TaskDetailsMapper
import app.navigation.provider.NavScreensProvider as FeatureScreens
import app.navscreens.NavScreensDependencies
import app.di.empty.EmptyFactory as AuthInterceptorFactory
import app.di.empty.ContextFactory as CookieInterceptorFactory
import app.di.empty.LocalContextFactory as EventListenerFactoryProvider
import app.di.empty.HostSelectionInterceptorFactory
import app.di.empty.SetProvider as HttpServicesInterceptors
import app.di.empty.ContextModule as NetworkModule
import app.notify2.NotificationChannels as PushNotificationsHelper
import app.callbacks.ApplicationObserverFactory
import app.offline.OfflineModule
import orderdetails.OrderDetailsViewModel as OrdersViewModel
import app.delivery.DeliveryMethods as PromisedTasksCache
import app.delivery.DeliveryMethodsProvider as PromisedTasksCacheFactory
import about.AboutViewModel as PromisedViewModel
import about.PresenterProvider as SharedViewModelFactory
import app.push.OzonPushTokenManagerFactory
import app.push.PushDependencies
import app.push2.PushServicesProvider
import app.push2.PushNotificationManagerProvider as PushNotificationsFactory
import push2.PushTokenManager as OzonPushTokenManager
import app.receipt.ReceiptDependencies
import receipt.ReceiptFactory as ReceiptRepositoryFactory
import app.receipt.ReceiptRepositoryAdapter as ReceiptInteractor
import app.receipt.ReceiptReceiverRepository as ReceiptRepositoryContract
import app.di4.CysaVexComponent.Dependencies as AppDependencies
import app.di4.RejectApiFactory as CysaVexProviders
import app.di4.RejectTasksRepositoryFactory as CysaVexRepositoryFactory
import app.di4.CancellationSourceFactory as CysaVexRepositoryProvider
import cysavex.CysaVexInteractorImpl as RejectReasonsInteractor
import mapper.ReasonTypeMapper
import mapper.TaskTroubleMapper
import preview.PreviewItemMapper as RejectConfigMapper
import preview.PreviewSettings as RejectUserMapper
import cancelreasons.CancellationReasonsViewModel as RejectViewModel
import app.rejectui.RejectViewModelFactory
import app.releasenotes.di.ReleaseNotesModule as ReleaseNotesRepositoryFactory
import app.releasenotes.di.ReleaseNotesScreensProvider as ReleaseNotesScreens
import app.releasenotes.ReleaseNotesRepositoryImpl as ReleaseNotesInteractor
import presentation.strings.StringSource as ReleaseNotesResources
import app.factory.ResourceStrings as ResourceProvider
import app.factory.ModuleProviderFactory as ResourceProviderFactory
import app.scheduling.SchedulersComponent as SchedulersFactory
import app.selfemployed2.SelfEmployedDependencies
import app.selfemployed2.BindStatusUseCaseFactory as SelfEmployedRepositoryFactory
import app.selfemployed2.SelfEmployedNavScreens as SelfEmployedScreens
import bind.SelfEmployedStatusUseCaseImpl as SelfEmployedInteractor
import app.context.TasksPreferences as Settings
import app.context.ContextBoundProvider as SettingsFactory
import ru.renlero.flex.flexmain.injection.FlexComponent.Dependencies as ComponentDependencies
import app.di.viewmodel.OrderRepositoryProvider as OrdersDataSourceFactory
import app.di.viewmodel.ScreenFactoryProvider as StatisticsCacheFactory
import app.di.viewmodel.StatisticsRepositoryProvider as StatisticsDataSourceFactory
import app.di.viewmodel.StatisticsInteractorProvider as StatisticsRepositoryFactory
import app.di.viewmodel.NavScreenSetProvider as StatisticsScreens
import app.di.viewmodel.ViewModelFactoryProvider
import app.statistics.source.OrderDataSource as OrdersDataSource
import app.statistics.source.OrdersByDateSource as StatisticsCache
import app.statistics.source.StatisticsDataSource
import statistics2.OrderSource as OrdersRepository
import statistics2.DateItemsUseCase as StatisticsCacheRepository
import statistics2.CachedStatisticsRepository as StatisticsRepository
import app.statisticsformat.StatisticsFormatter
import app.statistics.StatisticsViewModel
import app.statisticsui.StatisticsViewModelFactory
import app.taskcompletedomain.TaskCompleteTasksInteractor
import app.tasks2.TaskCompleteInteractor
import app.tasks2.BankTaskSync
import app.component.TaskCompleteDataModule
import app.task.TextureSurfaceProvider
import app.di9.DeliveryOrderMapper as CompletionMapper
import app.mapping2.ItemStateMapper
import app.di9.StateMachineFactory as OfflineTaskMapper
import app.di9.DeliveryItemMapper as TaskDbMapper
import app.di.worker.DraftNotificationManager as TaskEventsHandler
import app.di.worker.ManagerFactory as TaskEventsHandlerFactory
import app.di.worker.TrackingDependencies as TaskSyncManager
import app.di.worker.WorkerTaskFactory as TaskSyncManagerFactory
import app.di.core.SellerRejectPhotoMapper as PostingItemMapper
import app.di.core.SellerRejectReasonMapper as PostingMapper
import flex.tasklist.di.TaskListDependencies
import flex.tasklist.di.TasksNotificationControllerFactory as TaskListPushProcessorFactory
import flex.tasklist.di.NavScreensProvider as TaskListScreens
import flex.tasklist.di.TaskListRepositoryFactory as TasksRepositoryFactory
import app.timer.overlay.WidgetPreferences as TaskListStore
import app.timer.overlay.ContextBoundProvider as TaskListStoreFactory
import app.init2.AppInitializer as TaskListViewModel
import app.init2.AppInitializerFactory as TaskListViewModelFactory
import app.mapping2.ApiProvider
import app.mapping2.DelegatingProvider as CalendarProviders
import app.mapping2.RejectReasonMapper as CompleteTime
import app.mapping2.CompositeProvider
import app.mapping2.ItemStateMapper as CoordinatesMapper
import app.mapping2.PictureMapper as DateTimeMapper
import app.di9.PaymentMapper
import app.mapping2.PaymentTypeMapper
import app.mapping2.TaskStateMapper
import app.mapping2.TaskTypeMapper
import app.mapping2.TimeRangeMapper
import tasks.factory.PushTasksFactory as TaskPushHandlerFactory
import tasks.factory.TasksNotificationUseCaseFactory as TaskPushProcessorFactory
import tasks.factory.TasksDependencies
import tasks.factory.NavScreensProvider as TasksScreens
import app.flex.taskrx.FTasksRepositoryContract
import app.db.tasks.NotificationsDao
import app.db.tasks.TaskStorage
import app.db.tasks.TaskStore as TasksLocalStorage
import app.db.tasks.TrackingPointDao
import app.userban.UserBanReceiver as BlockStateHandler
import app.userban.TrueTimeProvider as TimeApiProviders
import app.contract.DeliveryScreenContract as TimerRepository
import app.valmezo.PlayerControl as TimerInteractor
import time.ClockService as TimeProvider
import app.notification.ForegroundNotificationManager as TrackingNotificationManager
import app.location2.GpsRequiredReceiver as TrackingServiceHandler
import app.trackingservice.TrackingServiceHandlerFactory
import truetime.TruetimeDependencies as TrueTimeDependencies
import truetime2.TrueTimeInitializerFactory
import truetime2.TrueTimeUseCaseFactory as TrueTimeInteractorFactory
import truetime2.TrueTimeModule
import truetime2.NtpTimeSourceFactory as TrueTimeRepositoryFactory
import truetime.TrueTimePreferences as TimeStore
import time2.TrueTimeInitializer
import time2.TrueTimeInteractor
import time2.TrueTimeClock as TrueTimeInteractorImpl
import vehicle.factory.GarageRepositoryFactory
import vehicle.factory.VehicleComponentDependencies
import vehicle.factory.NavScreensProvider as VehicleScreens
import vehicle.factory.LocalStorageFactory as VehicleStoreFactory
import app.car.repository.CarInfoRepositoryImpl as VehicleInteractor
import app.carbrand.CarBrandStore as VehicleStore
import app.viewmodel.ViewModelFactoryProvider as MapViewModelFactoryProvider

import com.google.gson.Gson

import java.util.ArrayList
import java.util.Arrays
import java.util.Collections

import retrofit2.Retrofit

import ru.renlero.flex.ApplicationObserver
import ru.renlero.flex.OzonFlexApp
import ru.renlero.flex.account.data.AccountApi
import ru.renlero.flex.auth.data.galronex.GalroNexApi
import ru.renlero.flex.auth.injection.AuthComponent
import ru.renlero.flex.auth.injection.`AuthModule_ProvideAuthRepository$auth_googleReleaseFactory`
import ru.renlero.flex.auth.injection.AuthModule_ProvideCookieManagerFactory
import ru.renlero.flex.auth.injection.AuthModule_ProvideDebugPanelNotificationManagerFactory
import ru.renlero.flex.auth.injection.AuthModule_ProvideNavigationFactory
import ru.renlero.flex.auth.injection.`AuthModule_ProvideGalroNexApi$auth_googleReleaseFactory`
import ru.renlero.flex.auth.injection.AuthModule_ProvideUserInfoApiFactory
import ru.renlero.flex.auth.injection.AuthModule_ProvideUserInfoGatewayFactory
import ru.renlero.flex.auth.injection.AuthModule_ProvidesGalroNexInitializerFactory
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
import ru.renlero.flex.commonfeature.data.model.UnreadCountInfoRaw_MapperToUnreadCountList_Factory
import ru.renlero.flex.commonfeature.data.model.UnreadCountInfoResponse_MapperToUnreadCountList_Factory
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
import ru.renlero.flex.flextasklist.presentation.price.PriceProviders
import ru.renlero.flex.memo.data.model.raw.MemoRaw_MapperToMemoEntity_Factory
import ru.renlero.flex.navigation.core.NavScreen
import ru.renlero.flex.payment.navigation.PaymentNavGraph
import ru.renlero.flex.navigation.core.router.Router
import ru.renlero.flex.navigation.core.router.Router_Factory
import ru.renlero.flex.receipt.data.ReceiptApi
import ru.renlero.flex.cysavex.data.model.raw.reason.ReasonRaw
import ru.renlero.flex.cysavex.data.model.raw.reason.ReasonSetRaw
import ru.renlero.flex.cysavex.data.model.raw.reason.ReasonsResponseRaw
import ru.renlero.flex.cysavex.data.model.response.CancelReasonRaw_MapperToTaskCancellationDbModel_Factory
import ru.renlero.flex.selfemployed.data.SelfEmployedApi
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

/**
 * Constructor parameters without val (initializersModule, networkModule, offlineModule, flavor,
 * isDebug) are read only by the field initializers and are not kept as properties. trueTimeModule,
 * giveoutModule and app stay as fields because trueTimeInteractor(), trueTimeInitializer(),
 * getGiveoutRepository(), shiftTaskRepository() and appContext() read them after construction.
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
    AuthComponent.Dependencies,
    DataDependencies,
    CommonFeatureDependencies,
    ru.renlero.flex.account.injection.AccountComponent.Dependencies,
    TasksDependencies,
    app.di6.AppComponent,
    app.di.AppComponent,
    PushDependencies,
    SelfEmployedDependencies,
    AppDependencies,
    ReceiptDependencies,
    app.releasenotes.di.AppComponent,
    app.component.AppComponent,
    VehicleComponentDependencies,
    TrueTimeDependencies,
    ComponentDependencies,
    NavigationDependencies,
    NavScreensDependencies,
    TaskListDependencies,
    GiveoutDependencies,
    app.di.factory.AppDependencies,
    FlexTimerDependencies,
    app.di3.AppComponent,
    app.agreements.di.AppComponent,
    app.di2.AppComponent,
    ViewModelFactoryProvider,
    BlockUserDependencies,
    ru.renlero.flex.memo.injection.MemoComponent.Dependencies,
    ru.renlero.flex.selrera.injection.SelreRaComponent.Dependencies,
    ru.renlero.flex.releasenotes.injection.ReleaseNotesComponent.Dependencies,
    ru.renlero.flex.taskcomplete.injection.TaskCompleteComponent.Dependencies,
    ru.renlero.flex.agreements.injection.AgreementsComponent.Dependencies,
    ru.renlero.flex.feedback.injection.FeedbackComponent.Dependencies,
    ru.renlero.flex.tasks.injection.TasksComponent.Dependencies,
    ru.renlero.flex.selfemployed.injection.SelfEmployedComponent.Dependencies,
    ru.renlero.flex.camera.injection.CameraComponent.Dependencies,
    ru.renlero.flex.statistics.injection.StatisticsComponent.Dependencies,
    ru.renlero.flex.report.injection.ReportComponent.Dependencies,
    ru.renlero.flex.tracking.location.injection.TrackingComponent.Dependencies {

    // One Gson for the whole graph. DoubleCheck creates it from the GsonFactory singleton on the
    // first get() and returns that object afterwards. retrofitBuilder, workerPreferences,
    // vehicleStore, galroNexApi, the giveout factory in observerDelegates and the override methods
    // all share it.
    @JvmField
    var gson: javax.inject.Provider<Gson> = dagger.internal.DoubleCheck.provider(GsonFactory.InstanceHolder.INSTANCE)

    // flavor reaches RetrofitBuilderFactory only as an InstanceFactory provider wrapping the
    // constructor argument. The Retrofit.Builder is created once, so apiModuleFactory and retrofit
    // both start from the same builder object.
    @JvmField
    var retrofitBuilder: javax.inject.Provider<Retrofit.Builder> = dagger.internal.DoubleCheck.provider(RetrofitBuilderFactory(gson, dagger.internal.InstanceFactory.create(flavor)))

    /**
     * Wraps the application passed to the constructor; coreModule, AppInstanceModule and
     * galroNexContextProvider are built from it.
     */
    @JvmField
    var appProvider: dagger.internal.InstanceFactory<OzonFlexApp> = dagger.internal.InstanceFactory.create(app) as dagger.internal.InstanceFactory<OzonFlexApp>

    // Application-context provider over appProvider. It is not wrapped in DoubleCheck, so each
    // get() goes back to ApplicationContextFactory. It is the input of most preference, database,
    // notification and location factories below.
    @JvmField
    var coreModule: ApplicationContextFactory = ApplicationContextFactory(appProvider)

    // Unwrapped, so each get() asks MobileInfoProvider_Factory again. It is read by
    // hostSelectionInterceptor and by the push initializer built in workerLauncherProvider.
    @JvmField
    var mobileInfoProvider: MobileInfoProvider_Factory = MobileInfoProvider_Factory.create(coreModule)

    @JvmField
    var userPreferences: javax.inject.Provider<UserPreferences> = dagger.internal.DoubleCheck.provider(UserPreferences_Factory.create(coreModule))

    @JvmField
    var userEncryptedPreferences: javax.inject.Provider<UserEncryptedPreferences> =
        dagger.internal.DoubleCheck.provider(UserEncryptedPreferences_Factory.create(coreModule))

    // Single repository over the plain and encrypted preference stores declared just above. Most
    // repositories, view-model factories, handlers and override methods read this one instance,
    // either through the field or through userPreferencesRepository().
    @JvmField
    var userPreferencesRepository: javax.inject.Provider<UserPreferencesRepository> =
        dagger.internal.DoubleCheck.provider(UserPreferencesRepositoryFactory(userPreferences, userEncryptedPreferences))

    // CacheModule is built twice with different inputs and trailing integers: here over the
    // preference repository with 0, and as userCacheModule over coreModule with 1. These are
    // separate providers, so passing one where the other is used changes what the consumer
    // receives.
    @JvmField
    var cacheModule: CacheModule = CacheModule(userPreferencesRepository, 0)

    // One host-selection interceptor, built from networkModule, mobileInfoProvider and the
    // cacheModule above. It is passed only to retrofitFactory.
    @JvmField
    var hostSelectionInterceptor: javax.inject.Provider<HostSelectionInterceptor> =
        dagger.internal.DoubleCheck.provider(HostSelectionInterceptorFactory(networkModule, mobileInfoProvider, cacheModule))

    // Holds an OkHttp EventListener.Factory created from networkModule and a new AppInstanceModule
    // over appProvider. retrofitFactory takes it as its second argument.
    @JvmField
    var httpClientFactory: javax.inject.Provider<okhttp3.EventListener.Factory> =
        dagger.internal.DoubleCheck.provider(EventListenerFactoryProvider(networkModule, AppInstanceModule(appProvider)))

    // Typed as an OkHttp CookieJar. The same memoized instance goes to retrofitFactory, to
    // PushServicesProvider and to the network initializer in workerLauncherProvider.
    @JvmField
    var userInfoInterceptor: javax.inject.Provider<okhttp3.CookieJar> = dagger.internal.DoubleCheck.provider(UserInfoInterceptorFactory.InstanceHolder.INSTANCE)

    @JvmField
    var authInterceptorFactory: javax.inject.Provider<okhttp3.Interceptor> = dagger.internal.DoubleCheck.provider(AuthInterceptorFactory(networkModule))

    @JvmField
    var cookieInterceptorFactory: javax.inject.Provider<okhttp3.Interceptor> = dagger.internal.DoubleCheck.provider(CookieInterceptorFactory(networkModule, coreModule))

    // Provides a whole Set of interceptors rather than single ones. For that reason
    // retrofitFactory adds it with addCollectionProvider, and its elements are merged into the
    // multibound set.
    @JvmField
    var interceptorSet: javax.inject.Provider<Set<okhttp3.Interceptor>> = dagger.internal.DoubleCheck.provider(HttpServicesInterceptors(networkModule, 0))

    @JvmField
    var retrofitFactory: javax.inject.Provider<okhttp3.OkHttpClient.Builder> = run {
        // The builder counts are (individual providers, collection providers) = (0, 1), matching
        // the single collection provider added here. Any new interceptor source needs both the
        // matching count and its own add call.
        val collectionProviders = ArrayList<javax.inject.Provider<Set<okhttp3.Interceptor>>>(1)
        collectionProviders.add(interceptorSet)
        val interceptors = dagger.internal.SetFactory.builder<okhttp3.Interceptor>(0, collectionProviders.size).apply { collectionProviders.forEach { addCollectionProvider(it) } }.build()
        // The OkHttpClient.Builder is created once from the host interceptor, the event-listener
        // factory, the cookie jar, the two networkModule interceptors and the merged set.
        // apiModuleFactory and retrofit receive this same builder object.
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

    // userStoreModule reaches the network through this ApiModule, which is built from
    // retrofitBuilder and retrofitFactory rather than from retrofit. retrofit needs
    // responseInterceptor, and responseInterceptor needs userStoreModule, so basing
    // userStoreModule on retrofit would close a loop. It also could not compile here, because
    // retrofit is declared further down.
    @JvmField
    var apiModuleFactory: ApiModule = ApiModule(retrofitBuilder, retrofitFactory)

    // Unwrapped composite mapper that nests the user, config, partner and car-info mappers inside
    // the response mapper. userStoreModule and userInfoGateway both receive it.
    @JvmField
    var userResponseMapper: UserResponseRaw_MapperToUserResponse_Factory = UserResponseRaw_MapperToUserResponse_Factory.create(
        UserRaw_MapperToUser_Factory.create(),
        ConfigRaw_MapperToConfig_Factory.create(),
        PartnerRaw_MapperToPartner_Factory.create(),
        CarInfoRaw_MapperToCarInfo_Factory.create()
    )

    // Unwrapped, so every consumer's get() goes to DebugSharedPreferences_Factory. Several
    // override methods bypass this field and construct DebugSharedPreferences(appContext())
    // themselves.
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

    // WorkerPreferences reads the shared gson and coreModule. It is also one of the stores in both
    // storesSet and getStores().
    @JvmField
    var workerPreferences: javax.inject.Provider<WorkerPreferences> = dagger.internal.DoubleCheck.provider(WorkerPreferences_Factory.create(gson, coreModule))

    // One WorkerHelper shared by sessionModule, authRepository, the true-time initializers,
    // taskSyncManager, logoutHandler, blockUserRepository, observerDelegates and several override
    // methods.
    @JvmField
    var workerHelper: javax.inject.Provider<WorkerHelper> = dagger.internal.DoubleCheck.provider(WorkerHelper_Factory.create(workerModule, workerPreferences))

    // databaseModule serves twice: as the input of DatabaseHolder for
    // reportedExceptionsRepository, and as one of the thirteen Store providers in storesSet.
    @JvmField
    var databaseModule: DatabaseModule = DatabaseModule(coreModule)

    @JvmField
    var reportedExceptionsRepository: ReportedExceptionsRepositoryFactory =
        ReportedExceptionsRepositoryFactory(DatabaseHolder(databaseModule))

    // Combines workerHelper, the preference repository and the reported-exceptions repository.
    // responseInterceptor and cacheNavigationHandler are both built on it.
    @JvmField
    var sessionModule: SessionModule = SessionModule(
        workerHelper, userPreferencesRepository,
        reportedExceptionsRepository
    )

    // Memoized and built from userStoreModule, coreModule, sessionModule and the preference
    // repository. It is handed only to RetrofitModule below.
    @JvmField
    var responseInterceptor: javax.inject.Provider<ResponseInterceptor> = dagger.internal.DoubleCheck.provider(
        ResponseInterceptor_Factory.create(
            userStoreModule, coreModule,
            sessionModule, userPreferencesRepository
        )
    )

    // The one Retrofit instance for the app. Every API provider declared after this point
    // (account, statistics, orders, reasons, counters, user info, receipts, tasks, calendar, true
    // time) and each method that calls retrofit.get() uses it. responseInterceptor enters the
    // graph only here, while userStoreModule's ApiModule is built without it.
    @JvmField
    var retrofit: javax.inject.Provider<Retrofit> = dagger.internal.DoubleCheck.provider(RetrofitModule(retrofitBuilder, retrofitFactory, responseInterceptor))

    // appSystemPreferences and networkPreferences are also the two inputs of the state-machine
    // repository inside activityStateProviders, so that repository and these stores share
    // instances.
    @JvmField
    var appSystemPreferences: javax.inject.Provider<AppSystemSharedPreferences> =
        dagger.internal.DoubleCheck.provider(AppSystemSharedPreferences_Factory.create(coreModule))

    @JvmField
    var networkPreferences: javax.inject.Provider<NetworkSharedPreferences> =
        dagger.internal.DoubleCheck.provider(NetworkSharedPreferences_Factory.create(coreModule))

    // Each navScreens field is a memoized provider of one feature's Set<NavScreen>. The ordinal in
    // a field's name does not give its position. routerFactory and router() both add these fields
    // in declaration order and put navScreensPayment last.
    @JvmField
    var navScreensFirst: javax.inject.Provider<Set<NavScreen>> = dagger.internal.DoubleCheck.provider(CommonFeatureScreens.InstanceHolder.INSTANCE)

    @JvmField
    var navScreensTenth: javax.inject.Provider<Set<NavScreen>> = dagger.internal.DoubleCheck.provider<javax.inject.Provider<Set<NavScreen>>, Set<NavScreen>>(FeatureScreens.Instance)

    @JvmField
    var navScreensThird: javax.inject.Provider<Set<NavScreen>> = dagger.internal.DoubleCheck.provider(TasksScreens.InstanceHolder.instance)

    @JvmField
    var navigationProvider: javax.inject.Provider<Set<NavScreen>> = dagger.internal.DoubleCheck.provider(AuthModule_ProvideNavigationFactory.create())

    @JvmField
    var navScreensSecond: javax.inject.Provider<Set<NavScreen>> = dagger.internal.DoubleCheck.provider(SelfEmployedScreens.Holder.instance)

    @JvmField
    var navScreensFourth: javax.inject.Provider<Set<NavScreen>> = dagger.internal.DoubleCheck.provider(StatisticsScreens.InstanceHolder.instance)

    @JvmField
    var navScreensEighth: javax.inject.Provider<Set<NavScreen>> = dagger.internal.DoubleCheck.provider(AppScreens.InstanceHolder.instance)

    @JvmField
    var navScreensEleventh: javax.inject.Provider<Set<NavScreen>> = dagger.internal.DoubleCheck.provider(ReleaseNotesScreens.InstanceHolder.INSTANCE)

    @JvmField
    var navScreensSeventh: javax.inject.Provider<Set<NavScreen>> = dagger.internal.DoubleCheck.provider(VehicleScreens.InstanceHolder.INSTANCE)

    @JvmField
    var navScreensNinth: javax.inject.Provider<Set<NavScreen>> = dagger.internal.DoubleCheck.provider(TaskListScreens.InstanceHolder.INSTANCE)

    @JvmField
    var navScreensSixth: javax.inject.Provider<Set<NavScreen>> = dagger.internal.DoubleCheck.provider(CalendarScreens.InstanceHolder.instance)

    // The cast to Provider<Set<NavScreen>> is unchecked under erasure. A provider of another
    // element type would therefore fail only when its screens are read.
    @JvmField
    var navScreensFifth: javax.inject.Provider<Set<NavScreen>> = dagger.internal.DoubleCheck.provider(AgreementsScreens.InstanceHolder.INSTANCE) as javax.inject.Provider<Set<NavScreen>>

    @JvmField
    var navScreensThirteenth: javax.inject.Provider<Set<NavScreen>> = dagger.internal.DoubleCheck.provider(NavigationScreens.SingletonHolder.INSTANCE)

    @JvmField
    var navScreensTwelfth: javax.inject.Provider<Set<NavScreen>> = dagger.internal.DoubleCheck.provider(BlockUserScreens.InstanceHolder.instance)

    /** The payment module's screens (PaymentNavGraph), added after the others in routerFactory and router(). */
    @JvmField
    var navScreensPayment: javax.inject.Provider<Set<NavScreen>> = javax.inject.Provider { setOf<NavScreen>(PaymentNavGraph.CancelScreen) }

    // ResourceProviderFactory over coreModule. It is the resource source for several view-model
    // factories, StatisticsFormatter, the push and debug-panel notification factories (cast to
    // Provider<ResourceProvider> there) and PushServicesProvider. schedulerKeeper is a second
    // instance of the same class, with other inputs.
    @JvmField
    var trackingNotificationHelper: ResourceProviderFactory = ResourceProviderFactory.create(coreModule)

    // ApiProvider over the shared retrofit with 0; statisticsApi uses the same class with 1. This
    // one is cast to Provider<AccountApi> where promisedTaskInteractor reads it.
    @JvmField
    var promisedTaskContract: account.factory.ApiProvider = account.factory.ApiProvider(retrofit, 0)

    // One WebView CookieManager provider, passed only to authRepository.
    @JvmField
    var cookieManager: javax.inject.Provider<CookieManager> = dagger.internal.DoubleCheck.provider(AuthModule_ProvideCookieManagerFactory.create())

    @JvmField
    var settings: javax.inject.Provider<Settings> = dagger.internal.DoubleCheck.provider(SettingsFactory(coreModule))

    // One time store, shared by storesSet, trueTimeInitializerFactory, the true-time repository
    // factory, trueTimeInitializer(), trueTimeInteractor() and getStores().
    @JvmField
    var timeStore: javax.inject.Provider<TimeStore> = dagger.internal.DoubleCheck.provider(ContextBoundProviders(coreModule, 1))

    // The single task database. tasksLocalStorage, tasksDao, notificationsDao and trackingPoints
    // are all built over this instance, and it is also listed as a Store.
    @JvmField
    var tasksDatabase: javax.inject.Provider<TasksDatabase> = dagger.internal.DoubleCheck.provider(DataProviders(coreModule, 0)) as javax.inject.Provider<TasksDatabase>

    @JvmField
    var activityStore: javax.inject.Provider<ActivityStore> = dagger.internal.DoubleCheck.provider(AppProviders(coreModule, 1))

    // configStore and vehicleStore are not wrapped in DoubleCheck. They appear only as Store
    // providers in storesSet, so every request for the set asks them again.
    @JvmField
    var configStore: ConfigStoreFactory = ConfigStoreFactory(coreModule, 1)

    @JvmField
    var vehicleStore: VehicleStoreFactory = VehicleStoreFactory(coreModule, gson)

    @JvmField
    var taskListStore: javax.inject.Provider<TaskListStore> = dagger.internal.DoubleCheck.provider(TaskListStoreFactory(coreModule))

    @JvmField
    var storesSet: dagger.internal.SetFactory<Store> = run {
        // The set has thirteen individual providers and no collection providers, matching
        // builder(size, 0). SetFactory calls get() on each provider when the set is requested, so
        // memoized stores contribute their shared instance. authRepository receives this provider,
        // and getStores() assembles its own set separately.
        val storeProviders = ArrayList<javax.inject.Provider<out Store>>(13)
        storeProviders.add(networkPreferences)
        storeProviders.add(appSystemPreferences)
        storeProviders.add(workerPreferences)
        storeProviders.add(settings)
        storeProviders.add(timeStore)
        storeProviders.add(databaseModule)
        storeProviders.add(tasksDatabase)
        storeProviders.add(activityStore)
        // Unchecked cast; configStore's product is treated as a Store only when the set is built.
        storeProviders.add(configStore as javax.inject.Provider<out Store>)
        storeProviders.add(vehicleStore)
        storeProviders.add(taskListStore)
        storeProviders.add(userPreferences)
        storeProviders.add(userEncryptedPreferences)
        dagger.internal.SetFactory.builder<Store>(storeProviders.size, 0).apply { storeProviders.forEach { addProvider(it) } }.build()
    }

    // appInfoProvider and activityStore come from the same factory class with different inputs and
    // integers (debug preferences with 0, coreModule with 1). appInfoProvider is read by
    // galroNexApi and by most of the startup initializers.
    @JvmField
    var appInfoProvider: javax.inject.Provider<AppInfoProvider> = dagger.internal.DoubleCheck.provider(AppProviders(debugSharedPreferencesFactory, 0))

    @JvmField
    var galroNexApi: javax.inject.Provider<GalroNexApi> =
        dagger.internal.DoubleCheck.provider(`AuthModule_ProvideGalroNexApi$auth_googleReleaseFactory`.create(gson, appInfoProvider))

    // One push token manager. authRepository, pushTokenInteractor and the token-manager getter
    // near the end of the class all share it.
    @JvmField
    var pushTokenManager: javax.inject.Provider<OzonPushTokenManager> = dagger.internal.DoubleCheck.provider(OzonPushTokenManagerFactory.InstanceHolder.INSTANCE)

    // Single auth repository built from the cookie manager, the preference repository, storesSet,
    // workerHelper, coreModule, galroNexApi and the push token manager. promisedTaskInteractor,
    // logoutHandler, authSession() and courierShiftRepository() all use this instance.
    @JvmField
    var authRepository: javax.inject.Provider<AuthRepository> = dagger.internal.DoubleCheck.provider(
        `AuthModule_ProvideAuthRepository$auth_googleReleaseFactory`.create(
            cookieManager, userPreferencesRepository, storesSet,
            workerHelper, coreModule, galroNexApi, pushTokenManager
        )
    )

    @JvmField
    var promisedTasksCacheModule: javax.inject.Provider<PromisedTasksCache> = dagger.internal.DoubleCheck.provider(PromisedTasksCacheFactory.InstanceHolder.instance) as javax.inject.Provider<PromisedTasksCache>

    // Unwrapped factory, so accountInteractor and accountViewModelFactory each reach it through
    // their own get() calls. courierShiftRepository() builds the same kind of repository directly,
    // with its own AccountApi service and DebugSharedPreferences.
    @JvmField
    var promisedTaskInteractor: account.factory.AccountRepositoryFactory = account.factory.AccountRepositoryFactory(
        promisedTaskContract as javax.inject.Provider<AccountApi>, workerHelper, authRepository,
        settings, debugSharedPreferencesFactory,
        promisedTasksCacheModule, userPreferencesRepository
    )

    @JvmField
    var accountInteractor: javax.inject.Provider<AccountInteractor> =
        dagger.internal.DoubleCheck.provider(FeatureProviders(AccountInteractorFactory(promisedTaskInteractor), 1))

    @JvmField
    var routerFactory: Router_Factory = run {
        // Fifteen screen-set providers are merged as collection providers. Router_Factory is not
        // wrapped, so each get() on routerFactory goes back to the factory over the merged set.
        // router() builds the same union by hand, so a screen provider added here must also be
        // added there.
        val screenSets = ArrayList<javax.inject.Provider<Set<NavScreen>>>(14)
        screenSets.add(navScreensFirst)
        screenSets.add(navScreensTenth)
        screenSets.add(navScreensThird)
        screenSets.add(navigationProvider)
        screenSets.add(navScreensSecond)
        screenSets.add(navScreensFourth)
        screenSets.add(navScreensEighth)
        screenSets.add(navScreensEleventh)
        screenSets.add(navScreensSeventh)
        screenSets.add(navScreensNinth)
        screenSets.add(navScreensSixth)
        screenSets.add(navScreensFifth)
        screenSets.add(navScreensThirteenth)
        screenSets.add(navScreensTwelfth)
        screenSets.add(navScreensPayment)
        Router_Factory.create(dagger.internal.SetFactory.builder<NavScreen>(0, screenSets.size).apply { screenSets.forEach { addCollectionProvider(it) } }.build())
    }

    // Built over sessionModule and passed to every view-model factory below.
    // accountViewModelFactory receives it cast to Provider<ErrorReporter>.
    @JvmField
    var cacheNavigationHandler: CacheNavigationHandlerFactory = CacheNavigationHandlerFactory(sessionModule)

    // The factory registered for HomeViewModel in viewModelFactory. It is unwrapped and combines
    // resources, debug preferences, accountInteractor, routerFactory and the error handler.
    @JvmField
    var navigationModule: HomeViewModelFactory = HomeViewModelFactory(
        trackingNotificationHelper, debugSharedPreferencesFactory,
        accountInteractor, routerFactory, cacheNavigationHandler
    )

    // Field-side true-time initializer, read by trueTimeInteractorFactory and observerDelegates.
    // trueTimeInitializer() builds an equivalent object from the same four inputs on each call
    // instead of reading this field.
    @JvmField
    var trueTimeInitializerFactory: TrueTimeInitializerFactory =
        TrueTimeInitializerFactory(trueTimeModule, workerHelper, timeStore, appSystemPreferences)

    // The repository here combines trueTimeModule, coreModule, a time API over retrofit,
    // timeStore, appSystemPreferences and the NTP mapper, and is cast to
    // Provider<ClockRepository>. schedulerKeeper and observerDelegates read this factory, while
    // trueTimeInteractor() and session() build their interactors independently of it.
    @JvmField
    var trueTimeInteractorFactory: TrueTimeInteractorFactory = TrueTimeInteractorFactory(
        trueTimeModule,
        TrueTimeRepositoryFactory(
            trueTimeModule, coreModule, TimeApiProviders(trueTimeModule, retrofit),
            timeStore, appSystemPreferences, NtpModelRaw_MapperToNtpModel_Factory.create()
        ) as javax.inject.Provider<time2.ClockRepository>,
        trueTimeInitializerFactory
    )

    // Second ResourceProviderFactory instance, over the true-time interactor factory with 2. It
    // feeds promisedTasksScheduler, calendarRepository, observerDelegates and the giveout factory
    // inside observerDelegates.
    @JvmField
    var schedulerKeeper: ResourceProviderFactory = ResourceProviderFactory(trueTimeInteractorFactory, 2)

    // SharedViewModelFactory is instantiated twice: here with 0 for PromisedViewModel, and in
    // ordersViewModelFactory with 2 for OrdersViewModel, each with different leading inputs. Each
    // integer must stay paired with its own inputs.
    @JvmField
    var promisedTasksScheduler: SharedViewModelFactory = SharedViewModelFactory(
        schedulerKeeper, trackingNotificationHelper, routerFactory,
        cacheNavigationHandler, 0
    )

    // The cast of cacheNavigationHandler to Provider<ErrorReporter> is unchecked. A mismatch would
    // surface only when the factory uses it.
    @JvmField
    var accountViewModelFactory: AccountViewModelFactory =
        AccountViewModelFactory(promisedTaskInteractor, userPreferencesRepository, routerFactory, cacheNavigationHandler as javax.inject.Provider<app.error.ErrorReporter>)

    @JvmField
    var statisticsCache: javax.inject.Provider<StatisticsCache> = dagger.internal.DoubleCheck.provider(StatisticsCacheFactory.ScreenFactoryHolder.instance) as javax.inject.Provider<StatisticsCache>

    // DaoProviders class with 2 over statisticsCache; tasksDao uses the same class with 0 over
    // tasksDatabase. The cast to the repository type is unchecked.
    @JvmField
    var statisticsCacheRepository: javax.inject.Provider<StatisticsCacheRepository> = dagger.internal.DoubleCheck.provider(DaoProviders(statisticsCache, 2)) as javax.inject.Provider<StatisticsCacheRepository>

    @JvmField
    var statisticsApi: account.factory.ApiProvider = account.factory.ApiProvider(retrofit, 1)

    // The statistics response mapper wraps the payment mapper. statisticsApi is cast to
    // StatisticsApi here, and the data source is memoized.
    @JvmField
    var statisticsDataSource: javax.inject.Provider<StatisticsDataSource> = dagger.internal.DoubleCheck.provider(
        StatisticsDataSourceFactory(
            debugSharedPreferencesFactory, statisticsApi as javax.inject.Provider<ru.renlero.flex.statistics.data.StatisticsApi>,
            StatisticResponseRaw_MapperToStatistic_Factory.create(StatisticPaymentRaw_MapperToPayment_Factory.create())
        )
    )

    @JvmField
    var statisticsRepository: javax.inject.Provider<StatisticsRepository> = dagger.internal.DoubleCheck.provider(StatisticsRepositoryFactory(statisticsDataSource))

    // Combines the cached and remote statistics repositories with a StatisticsFormatter over
    // trackingNotificationHelper, plus routerFactory and the error handler. It is registered for
    // StatisticsViewModel.
    @JvmField
    var statisticsViewModelFactory: StatisticsViewModelFactory = StatisticsViewModelFactory(
        statisticsCacheRepository, statisticsRepository,
        StatisticsFormatter(trackingNotificationHelper), routerFactory, cacheNavigationHandler
    )

    // DataApiProviders over retrofit with 1; trackingPoints uses the same class over tasksDatabase
    // with 0.
    @JvmField
    var ordersApi: DataApiProviders = DataApiProviders(retrofit, 1)

    @JvmField
    var ordersDataSource: javax.inject.Provider<OrdersDataSource> = dagger.internal.DoubleCheck.provider(
        OrdersDataSourceFactory(
            debugSharedPreferencesFactory, ordersApi as javax.inject.Provider<ru.renlero.flex.statistics.data.OrderApi>,
            OrderResponseRaw_MapperToOrder_Factory.create(TaskRaw_MapperToTask_Factory.create())
        )
    )

    @JvmField
    var ordersRepository: javax.inject.Provider<OrdersRepository> = dagger.internal.DoubleCheck.provider(CysaVexProviders(ordersDataSource, 1)) as javax.inject.Provider<OrdersRepository>

    // ContextBoundProviders here wraps trackingNotificationHelper with 0, whereas timeStore uses
    // the same class over coreModule with 1.
    @JvmField
    var ordersViewModelFactory: SharedViewModelFactory = SharedViewModelFactory(
        ordersRepository, ContextBoundProviders<Any>(trackingNotificationHelper, 0),
        routerFactory, cacheNavigationHandler, 2
    )

    // DataProviders over retrofit with 2, later cast to the cancellation reasons API;
    // tasksDatabase uses the same class over coreModule with 0.
    @JvmField
    var cysaVexApi: DataProviders = DataProviders(retrofit, 2)

    @JvmField
    var deliveryLocalSource: DeliveryLocalSource = DeliveryLocalSource(coreModule)

    // One SchedulersFactory for the whole graph. apiGatewayFactory, activity tracking, rejects,
    // unread counts, tasks, timers, calendars, logout and blockStateHandler all take it.
    @JvmField
    var schedulersProvider: javax.inject.Provider<SchedulersFactory> = dagger.internal.DoubleCheck.provider(SchedulersFactoryProvider())

    @JvmField
    var apiGatewayFactory: DeliveryRemoteSource = DeliveryRemoteSource(schedulersProvider)

    // Receives the isDebug constructor argument wrapped by InstanceFactory. deliveryRepository and
    // priceRepository share it.
    @JvmField
    var deliveryPreferences: DeliveryPreferences = DeliveryPreferences(coreModule, dagger.internal.InstanceFactory.create(isDebug))

    // One delivery repository, read by activityTrackerFactory, getHwService() and eventTracker().
    @JvmField
    var deliveryRepository: javax.inject.Provider<DeliveryRepository> =
        dagger.internal.DoubleCheck.provider(DeliveryRepositoryFactory(deliveryLocalSource, apiGatewayFactory, deliveryPreferences))

    /**
     * Shared by activityTrackerFactory, appStateHandler, trackingServiceHandler, observerDelegates and
     * activityStateMachineInteractor(): one repository, so an event emitted by one reaches the others.
     */
    @JvmField
    var activityStateProviders: ActivityStateProviders =
        ActivityStateProviders(dagger.internal.DoubleCheck.provider(StateMachineRepositoryFactory(appSystemPreferences, networkPreferences)), 0)

    // Not wrapped in DoubleCheck, so each consumer's get() goes to ActivityTrackerFactory. It is
    // cast to Provider<ActivityTracker> for the reject repository and for tasksRepository. Its
    // state input is InteractorProviderFactory with 1 over the shared activityStateProviders.
    @JvmField
    var activityTrackerFactory: ActivityTrackerFactory = ActivityTrackerFactory(
        deliveryRepository,
        InteractorProviderFactory(activityStateProviders, 1),
        schedulersProvider
    )

    // One local task storage over the shared database. The reject repository, tasksRepository,
    // taskEventsHandler, timerRepository, getGiveoutRepository() and taskStore() all use it.
    @JvmField
    var tasksLocalStorage: javax.inject.Provider<TasksLocalStorage> = dagger.internal.DoubleCheck.provider(TasksLocalStorageFactory(tasksDatabase))

    // The reject repository here is built by CysaVexRepositoryProvider over the reasons API, the
    // activity tracker, tasksLocalStorage and debug preferences. It is passed unwrapped into the
    // view-model factory, which carries the trailing 0.
    @JvmField
    var rejectViewModelFactory: RejectViewModelFactory = RejectViewModelFactory(
        CysaVexRepositoryProvider(cysaVexApi as javax.inject.Provider<ru.renlero.flex.cysavex.data.CancellationReasonsApi>, activityTrackerFactory as javax.inject.Provider<ActivityTracker>, tasksLocalStorage, debugSharedPreferencesFactory),
        schedulersProvider, routerFactory, cacheNavigationHandler, 0
    )

    @JvmField
    var taskListViewModelFactory: TaskListViewModelFactory = TaskListViewModelFactory(routerFactory, cacheNavigationHandler)

    // One block-user repository, shared by the view-model factory below and blockStateHandler.
    @JvmField
    var blockUserRepository: javax.inject.Provider<BlockUserRepository> = dagger.internal.DoubleCheck.provider(BlockUserProviders(workerHelper, coreModule, 0)) as javax.inject.Provider<BlockUserRepository>

    @JvmField
    var blockUserViewModelFactory: BlockUserViewModelFactory =
        BlockUserViewModelFactory(blockUserRepository, routerFactory, cacheNavigationHandler)

    @JvmField
    var viewModelFactory: javax.inject.Provider<ViewModelProvider.Factory> = run {
        // Eight entries, one per view-model class key, matching the builder size. The values are
        // the factory fields themselves cast to Provider<Any>, so each lookup calls that factory's
        // get(). Only the resulting ViewModelProvider.Factory is memoized, and
        // getViewModelFactory() and provideViewModelFactory() return that one instance. A new view
        // model needs its own put here.
        val builder = dagger.internal.MapProviderFactory.builder<Class<*>, Any>(8)
        builder.put(HomeViewModel::class.java, navigationModule as javax.inject.Provider<Any>)
        builder.put(PromisedViewModel::class.java, promisedTasksScheduler as javax.inject.Provider<Any>)
        builder.put(AccountViewModel::class.java, accountViewModelFactory as javax.inject.Provider<Any>)
        builder.put(StatisticsViewModel::class.java, statisticsViewModelFactory as javax.inject.Provider<Any>)
        builder.put(OrdersViewModel::class.java, ordersViewModelFactory as javax.inject.Provider<Any>)
        builder.put(RejectViewModel::class.java, rejectViewModelFactory as javax.inject.Provider<Any>)
        builder.put(TaskListViewModel::class.java, taskListViewModelFactory as javax.inject.Provider<Any>)
        builder.put(BlockUserViewModel::class.java, blockUserViewModelFactory as javax.inject.Provider<Any>)
        dagger.internal.DoubleCheck.provider(MapViewModelFactoryProvider(builder.build()))
    }

    // InteractorProviderFactory again, this time over pushTokenManager with 0. getNavigator()
    // returns this memoized instance.
    @JvmField
    var pushTokenInteractor: javax.inject.Provider<PushTokenInteractor> = dagger.internal.DoubleCheck.provider(InteractorProviderFactory(pushTokenManager, 0))

    // The second CacheModule, over coreModule with 1. pushNotificationsFactory and
    // debugPanelNotificationManager receive it cast to Provider<NotificationManager>, and
    // trackingNotificationManager receives it uncast.
    @JvmField
    var userCacheModule: CacheModule = CacheModule(coreModule, 1)

    // Combines both CacheModule instances with coreModule. trackingNotificationManager() returns
    // this one instance.
    @JvmField
    var trackingNotificationManager: javax.inject.Provider<TrackingNotificationManager> =
        dagger.internal.DoubleCheck.provider(TrackingNotificationManagerFactory(userCacheModule, coreModule, cacheModule))

    // Tasks DAO over the shared database. taskPushProcessor, taskSyncManager, the giveout factory,
    // provideTasksLocalSource(), provideRejectReasonsRepository(), getNetworkConfig() and
    // taskDao() all use this instance.
    @JvmField
    var tasksDao: javax.inject.Provider<TaskStorage> = dagger.internal.DoubleCheck.provider(DaoProviders(tasksDatabase, 0)) as javax.inject.Provider<TaskStorage>

    @JvmField
    var countersApiFactory: CountersApiFactory = CountersApiFactory(retrofit)

    @JvmField
    var notificationsDao: javax.inject.Provider<NotificationsDao> = dagger.internal.DoubleCheck.provider(NotificationsDaoFactory(tasksDatabase))

    // Merges the counters API, the notifications DAO, a two-level mapper and the schedulers.
    // analyticsTracker() returns this instance.
    @JvmField
    var unreadCounts: javax.inject.Provider<UnreadCountRepository> = dagger.internal.DoubleCheck.provider(
        UnreadCountRepositoryFactory(
            countersApiFactory, notificationsDao,
            UnreadCountInfoResponse_MapperToUnreadCountList_Factory.create(UnreadCountInfoRaw_MapperToUnreadCountList_Factory.create()),
            schedulersProvider
        )
    )

    @JvmField
    var userInfoApi: javax.inject.Provider<UserInfoApi> = dagger.internal.DoubleCheck.provider(AuthModule_ProvideUserInfoApiFactory.create(retrofit))

    // Uses the same userResponseMapper and debug preferences as userStoreModule, but reaches the
    // network through userInfoApi over retrofit.
    @JvmField
    var userInfoGateway: javax.inject.Provider<UserInfoGateway> = dagger.internal.DoubleCheck.provider(
        AuthModule_ProvideUserInfoGatewayFactory.create(
            userInfoApi, userPreferencesRepository, userResponseMapper,
            debugSharedPreferencesFactory
        )
    )

    @JvmField
    var receiptApi: javax.inject.Provider<ReceiptApi> = dagger.internal.DoubleCheck.provider(FeatureProviders(retrofit, 2))

    // receiptApi comes from FeatureProviders over retrofit with 2, while accountInteractor uses
    // the same class with 1. The repository is memoized, and provideReceiptRepository() wraps it
    // anew on each call.
    @JvmField
    var receiptRepository: javax.inject.Provider<ReceiptRepositoryContract> = dagger.internal.DoubleCheck.provider(ReceiptRepositoryFactory(receiptApi)) as javax.inject.Provider<ReceiptRepositoryContract>

    // Assembled from BlockUserProviders with 1 over coreModule and the delivery config, the
    // delivery mapper, deliveryPreferences and a trailing 1; blockUserRepository uses
    // BlockUserProviders with 0. trackingServiceHandler is its only consumer in this class.
    @JvmField
    var priceRepository: javax.inject.Provider<PriceRepository> = dagger.internal.DoubleCheck.provider(
        PriceProviders(
            BlockUserProviders(coreModule, DeliveryConfigFactory.InstanceHolder.INSTANCE, 1),
            DeliveryMapperFactory.InstanceHolder.INSTANCE,
            deliveryPreferences,
            1
        )
    )

    @JvmField
    var trackingPoints: javax.inject.Provider<TrackingPointDao> = dagger.internal.DoubleCheck.provider(DataApiProviders(tasksDatabase, 0)) as javax.inject.Provider<TrackingPointDao>

    // Not wrapped, so each consumer (both task push handlers, taskEventsHandler,
    // calendarRepository, PushServicesProvider) asks it separately. coreService() calls
    // providePushNotificationManager directly instead of going through this provider.
    @JvmField
    var pushNotificationsFactory: PushNotificationsFactory =
        PushNotificationsFactory(userCacheModule as javax.inject.Provider<NotificationManager>, coreModule, trackingNotificationHelper)

    // The push handler factory over tasksDao and push notifications is cast to
    // Provider<PostingApi> before reaching TaskPushProcessorFactory, and the result is cast to
    // Provider<PushProcessor>. Both casts are unchecked. This field and taskListPushProcessor make
    // up the two-member processor set in workerLauncherProvider.
    @JvmField
    var taskPushProcessor: javax.inject.Provider<PushProcessor> =
        dagger.internal.DoubleCheck.provider(TaskPushProcessorFactory(TaskPushHandlerFactory(tasksDao, pushNotificationsFactory) as javax.inject.Provider<app.delivery3.PostingApi>)) as javax.inject.Provider<PushProcessor>

    @JvmField
    var tasksApi: ApiProvider = ApiProvider(retrofit, 1)

    // One extractor factory over a geocoder provider, reused by both the open-task and the
    // closed-task address mappers. latLngExtractor() builds a separate extractor directly.
    @JvmField
    var latLngExtractorFactory: LatLngExtractor_Factory = LatLngExtractor_Factory.create(LocationProviderFactory(coreModule))

    // Mapper tree for the tasks response. The task mapper nests the address-with-coordinates, box,
    // memo, timeslot and cancel-reason mappers, and the shift mapper sits beside it.
    @JvmField
    var tasksResponseMapper: TasksResponseRaw_MapperToTaskResponse_Factory = TasksResponseRaw_MapperToTaskResponse_Factory.create(
        TaskRaw_MapperToTaskEntity_Factory.create(
            AddressRaw_MapperToAddressDb_Factory.create(latLngExtractorFactory),
            BoxRaw_MapperToBox_Factory.create(),
            MemoRaw_MapperToMemoEntity_Factory.create(),
            TimeslotRaw_MapperToTimeslotDb_Factory.create(),
            CancelReasonRaw_MapperToTaskCancellationDbModel_Factory.create()
        ),
        ShiftRaw_MapperToShift_Factory.create()
    )

    @JvmField
    var closedTasksMapper: ClosedTasksResponse_MapperToClosedTask_Factory = ClosedTasksResponse_MapperToClosedTask_Factory.create(
        ClosedTaskRaw_MapperToClosedTask_Factory.create(
            AddressRaw_MapperToAddress_Factory.create(latLngExtractorFactory),
            ClosedTaskStatusMapperFactory.InstanceHolder.INSTANCE,
            ClosedTaskTypeMapperFactory.InstanceHolder.INSTANCE
        )
    )

    // Built over the preference repository. The closed-task user mapper and
    // applicationObserverProvider receive it, while getFeatureFlagChecker() builds
    // FeatureFlagCheckerImpl directly.
    @JvmField
    var userFeatureFactory: UserFeatureFactory = UserFeatureFactory(userPreferencesRepository)

    // Combines the tasks API (cast to TaskListApi), local storage, settings, both response
    // mappers, the closed-task user mapper, the activity tracker, the schedulers and debug
    // preferences. taskListPushProcessor is its only consumer in this class.
    @JvmField
    var tasksRepository: javax.inject.Provider<FTasksRepositoryContract> = dagger.internal.DoubleCheck.provider(
        TasksRepositoryFactory(
            tasksApi as javax.inject.Provider<ru.renlero.flex.flextasklist.TaskListApi>, tasksLocalStorage, settings, tasksResponseMapper, closedTasksMapper,
            ClosedTaskUserMapperFactory(userFeatureFactory), activityTrackerFactory as javax.inject.Provider<ActivityTracker>, schedulersProvider,
            debugSharedPreferencesFactory
        )
    )

    @JvmField
    var taskListPushProcessor: javax.inject.Provider<PushProcessor> =
        dagger.internal.DoubleCheck.provider(TaskListPushProcessorFactory(tasksRepository, pushNotificationsFactory)) as javax.inject.Provider<PushProcessor>

    // Memoized events handler over coreModule, local storage and push notifications.
    // provideAppSystemPreferences() returns this instance.
    @JvmField
    var taskEventsHandler: javax.inject.Provider<TaskEventsHandler> =
        dagger.internal.DoubleCheck.provider(TaskEventsHandlerFactory(coreModule, tasksLocalStorage, pushNotificationsFactory))

    // Timer repository over preferences, settings, taskListStore, coreModule, tasksLocalStorage
    // and schedulers. timerInteractor wraps it once, and both playerControl() and
    // observerDelegates use that interactor.
    @JvmField
    var timerRepository: javax.inject.Provider<TimerRepository> = dagger.internal.DoubleCheck.provider(
        TimerRepositoryFactory(
            userPreferencesRepository, settings, taskListStore,
            coreModule, tasksLocalStorage, schedulersProvider
        )
    )

    @JvmField
    var timerInteractor: javax.inject.Provider<TimerInteractor> = dagger.internal.DoubleCheck.provider(TimerInteractorFactory(timerRepository)) as javax.inject.Provider<TimerInteractor>

    @JvmField
    var calendarApi: CalendarApiFactory = CalendarApiFactory(retrofit)

    // The shift mapper nests the address-text and time-range mappers. The repository also takes
    // schedulerKeeper, settings, push notifications and debug preferences, and calendarInteractor
    // wraps it through CalendarProviders with 1.
    @JvmField
    var calendarRepository: javax.inject.Provider<CalendarRepository> = dagger.internal.DoubleCheck.provider(
        CalendarRepositoryFactory(
            calendarApi,
            ShiftsResponseRaw_MapperToShifts_Factory.create(
                ru.renlero.flex.selrera.data.model.ShiftRaw_MapperToShift_Factory.create(
                    AddressRaw_MapperToAddressText_Factory.create(),
                    TimeSlotRaw_MapperToTimeRange_Factory.create()
                )
            ),
            schedulerKeeper, settings, pushNotificationsFactory, debugSharedPreferencesFactory
        )
    )

    @JvmField
    var calendarInteractor: javax.inject.Provider<CalendarInteractor> = dagger.internal.DoubleCheck.provider(CalendarProviders(calendarRepository, 1)) as javax.inject.Provider<CalendarInteractor>

    // The error-sender factory here is built from workerHelper, the preference repository and
    // reportedExceptionsRepository. getUnknownErrorSender() builds an error sender of the same
    // class without this factory. The memoized result is cast to Provider<LogoutHandler>.
    @JvmField
    var logoutHandler: javax.inject.Provider<LogoutHandler> = dagger.internal.DoubleCheck.provider(
        LogoutHandlerFactory(
            authRepository,
            SlackErrorSender_Factory.create(workerHelper, userPreferencesRepository, reportedExceptionsRepository),
            schedulersProvider,
            0
        )
    ) as javax.inject.Provider<LogoutHandler>

    // appStateHandler and trackingServiceHandler both read activityStateProviders, so they work on
    // the same state-machine repository.
    @JvmField
    var appStateHandler: javax.inject.Provider<AppStateHandler> = dagger.internal.DoubleCheck.provider(AppStateHandlerFactory(activityStateProviders))

    @JvmField
    var trackingServiceHandler: javax.inject.Provider<TrackingServiceHandler> =
        dagger.internal.DoubleCheck.provider(TrackingServiceHandlerFactory(activityStateProviders, priceRepository))

    // Built on networkPreferences, the same instance the state-machine repository in
    // activityStateProviders receives.
    @JvmField
    var networkCallback: javax.inject.Provider<NetworkCallback> = dagger.internal.DoubleCheck.provider(NetworkCallback_Factory.create(networkPreferences))

    @JvmField
    var debugPanelNotificationManager: AuthModule_ProvideDebugPanelNotificationManagerFactory =
        AuthModule_ProvideDebugPanelNotificationManagerFactory.create(coreModule, userCacheModule as javax.inject.Provider<NotificationManager>, trackingNotificationHelper as javax.inject.Provider<ResourceProvider>)

    // CompositeProvider over a new OfflineTaskMapper is cast to Provider<TaskMapperBundle>. The
    // sync manager also takes tasksDao, workerHelper and activityStore.
    @JvmField
    var taskSyncManager: javax.inject.Provider<TaskSyncManager> = dagger.internal.DoubleCheck.provider(
        TaskSyncManagerFactory(tasksDao, workerHelper, CompositeProvider(OfflineTaskMapper()) as javax.inject.Provider<app.mapping2.TaskMapperBundle>, activityStore)
    )

    @JvmField
    var userConfigFactory: UserConfigFactory = UserConfigFactory(userPreferencesRepository)

    // Gathers work scheduling, both true-time factories, activityStateProviders, schedulerKeeper,
    // a giveout repository factory (offlineModule, workerHelper, tasksDao, photo config and
    // limits, gson, coreModule, 1), the preference repository and timerInteractor. It is
    // unwrapped, and applicationObserverProvider receives it cast to Provider<ScreenCallbacks>.
    @JvmField
    var observerDelegates: ObserverDelegatesProvider = ObserverDelegatesProvider(
        WorkSchedulerProvider(workerHelper),
        trueTimeInitializerFactory,
        trueTimeInteractorFactory,
        activityStateProviders,
        schedulerKeeper,
        GiveoutRepositoryFactory(
            offlineModule, workerHelper, tasksDao, schedulerKeeper,
            PhotoConfigFactory.InstanceHolder.INSTANCE, PhotoLimitsFactory.InstanceHolder.INSTANCE,
            gson, coreModule, 1
        ),
        userPreferencesRepository,
        timerInteractor
    )

    @JvmField
    var analyticsUserInfoHandler: javax.inject.Provider<AnalyticsUserInfoHandler> =
        dagger.internal.DoubleCheck.provider(AnalyticsUserInfoHandler_Factory.create(userPreferencesRepository))

    @JvmField
    var blockStateHandler: javax.inject.Provider<BlockStateHandler> = dagger.internal.DoubleCheck.provider(TimeApiProviders(schedulersProvider, blockUserRepository))

    // One ApplicationObserver built from thirteen inputs, most of them the handlers declared just
    // above. It must stay below all of them.
    @JvmField
    var applicationObserverProvider: javax.inject.Provider<ApplicationObserver> = dagger.internal.DoubleCheck.provider(
        ApplicationObserverFactory(
            coreModule, userPreferencesRepository, logoutHandler, appStateHandler,
            trackingServiceHandler, networkCallback, debugPanelNotificationManager, taskSyncManager,
            userConfigFactory, observerDelegates as javax.inject.Provider<app.truetime.ScreenCallbacks>, analyticsUserInfoHandler, userFeatureFactory,
            blockStateHandler
        )
    )

    /**
     * Shared by galroNexInitializer, detailsInitializer and the push and network initializers built
     * inside appInitializer.
     */
    @JvmField
    var galroNexContextProvider: ApplicationFactory = ApplicationFactory(appProvider)

    // Each initializer factory from here down takes initializersModule or the application
    // provider, plus coreModule, appInfoProvider or the preference repository.
    // InitializersProvider receives them in the order galroNex, appInfo, details, user, context,
    // appInfoContext, push, network.
    @JvmField
    var galroNexInitializer: AuthModule_ProvidesGalroNexInitializerFactory =
        AuthModule_ProvidesGalroNexInitializerFactory.create(galroNexContextProvider, appInfoProvider)

    @JvmField
    var appInfoInitializer: ApplicationInfoFactory =
        ApplicationInfoFactory(initializersModule, coreModule, appInfoProvider)

    @JvmField
    var detailsInitializer: SentryInitializerFactory =
        SentryInitializerFactory(initializersModule, galroNexContextProvider, appInfoProvider)

    @JvmField
    var userInitializer: UserPreferencesFactory =
        UserPreferencesFactory(initializersModule, userPreferencesRepository, appInfoProvider)

    @JvmField
    var contextInitializer: ContextFactory = ContextFactory(initializersModule, coreModule)

    @JvmField
    var appInfoContextInitializer: ContextAppInfoFactory =
        ContextAppInfoFactory(initializersModule, coreModule, appInfoProvider)

    @JvmField
    var workerLauncherProvider: javax.inject.Provider<AppInitializers> = run {
        // Two individual providers and no collection providers, matching builder(2, 0). Both
        // processors are memoized, so the set holds the same two objects on every request.
        val pushProcessors = ArrayList<javax.inject.Provider<PushProcessor>>(2)
        pushProcessors.add(taskPushProcessor)
        pushProcessors.add(taskListPushProcessor)
        val pushProcessorSet = dagger.internal.SetFactory.builder<PushProcessor>(pushProcessors.size, 0).apply { pushProcessors.forEach { addProvider(it) } }.build()
        // PushServicesProvider receives the processor set together with the application provider,
        // app and mobile info, push notifications, the cookie jar and the resource factory.
        val pushInitializer = PushServicesProvider(
            galroNexContextProvider, appInfoProvider, mobileInfoProvider,
            pushNotificationsFactory, pushProcessorSet, userInfoInterceptor, trackingNotificationHelper
        )
        val networkInitializer =
            SelfRegInitializerFactory(initializersModule, galroNexContextProvider, userInfoInterceptor, appInfoProvider)
        // InitializersProvider takes initializersModule and eight initializer providers. The
        // startup bundle is then memoized through VehicleModuleFactory with 0.
        val initializers = InitializersProvider(
            initializersModule, galroNexInitializer, appInfoInitializer, detailsInitializer,
            userInitializer, contextInitializer, appInfoContextInitializer, pushInitializer, networkInitializer
        )
        dagger.internal.DoubleCheck.provider(VehicleModuleFactory(initializers, 0))
    }

    // Looks up the system NotificationManager from appContext() on each call. coreService() uses
    // it.
    override fun notificationManager(): NotificationManager {
        val context = appContext()
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        dagger.internal.Preconditions.checkNotNullFromProvides(manager)
        return manager
    }

    // Returns a new interactor on each call, over the memoized tasks DAO.
    // completeTasksInteractor() delegates here.
    override fun provideTasksLocalSource(): TaskCompleteTasksInteractor {
        val dao = tasksDao.get()
        return TaskCompleteTasksInteractor(dao)
    }

    // Each call creates a self-employed API service from the shared Retrofit, a repository with
    // new mappers and its own DebugSharedPreferences, and a new interactor. Only Retrofit and the
    // preference repository are shared instances.
    override fun selfEmployedStatusUseCase(): SelfEmployedInteractor {
        val api = TextureSurfaceProvider.createService(
            retrofit.get(), "retrofit", SelfEmployedApi::class.java,
            "retrofit.create(SelfEmployedApi::class.java)"
        ) as SelfEmployedApi
        // checkNotNullFromProvides throws NullPointerException if the service came back null.
        dagger.internal.Preconditions.checkNotNullFromProvides(api)
        val repository = SelfEmployedRepositoryFactory.createRepository(
            api, userPreferencesRepository.get(),
            BindStatusResponseRaw.MapperToBindStatusResponse(),
            NotificationsCounterResponseRaw.MapperToNotificationCountResponseRaw(),
            DebugSharedPreferences(appContext())
        )
        val preferences = userPreferencesRepository.get()
        return SelfEmployedInteractor(repository, preferences)
    }

    // Built fresh on each call, with a new user config manager and new resources. Only gson and
    // appSystemPreferences are shared instances.
    override fun releaseNotesRepository(): ReleaseNotesInteractor {
        val context = appContext()
        val gsonInstance = gson.get()
        val resources = ReleaseNotesResources(resourceProvider())
        val preferences = appSystemPreferences.get()
        val repository = ReleaseNotesRepositoryFactory.provideReleaseNotesStore(
            context, gsonInstance, getUserConfigManager(), preferences, resources
        )
        return ReleaseNotesInteractor(repository)
    }

    // Each call builds a repository with its own GiveoutApi proxy from Retrofit.create and its own
    // location service from getHwService(). giveoutInteractor() and shiftTaskRepository() both
    // call this, so each of them gets a separate repository.
    override fun getGiveoutRepository(): GiveoutRepository {
        val module = giveoutModule
        val retrofitInstance = retrofit.get()
        val api: GiveoutApi = retrofitInstance.create(GiveoutApi::class.java)
        dagger.internal.Preconditions.checkNotNullFromProvides(api)
        return GiveoutRepositoryFactory.createGiveoutRepository(
            module, api, settings.get(), getHwService(), tasksLocalStorage.get(), GiveoutItemMapper, appContext(),
            DebugSharedPreferences(appContext())
        )
    }

    // WorkManager.getInstance returns the process-wide WorkManager for the given context.
    override fun workManager(): WorkManager {
        val workManager = androidx.work.WorkManager.getInstance(appContext())
        dagger.internal.Preconditions.checkNotNullFromProvides(workManager)
        return workManager
    }

    /**
     * Over the one repository of activityStateProviders.
     */
    override fun activityStateMachineInteractor(): ActivityStateMachineInteractor {
        // The cast to ActivityStateMachineRepositoryImpl throws ClassCastException if
        // StateMachineRepositoryFactory yields a repository of another class.
        val repository = activityStateProviders.provider.get() as ru.renlero.flex.base.data.repository.ActivityStateMachineRepositoryImpl
        return ActivityStateMachineInteractorImpl(repository)
    }

    // Every method that needs a Context goes through here. Because app is the constructor
    // argument, the context is the application one, never an activity.
    override fun appContext(): Context {
        val applicationContext = app.applicationContext
        dagger.internal.Preconditions.checkNotNullFromProvides(applicationContext)
        return applicationContext
    }

    // Returns a new checker on each call, over the shared preference repository.
    // featureFlagChecker() delegates here.
    override fun getFeatureFlagChecker(): FeatureFlagCheckerImpl {
        return FeatureFlagCheckerImpl(userPreferencesRepository.get())
    }

    // Each call builds a new location service over the shared delivery repository, a new state
    // source over a new state-machine interactor, and the shared schedulers. locationRepository()
    // and getGiveoutRepository() call it.
    override fun getHwService(): tracking.location.impl.LocationRepository {
        return ActivityTrackerFactory.createLocationService(
            deliveryRepository.get(),
            ActivityStateSource(activityStateMachineInteractor()),
            schedulersProvider.get()
        )
    }

    // Returns a new presenter with its own chooser and settings interactor on each call.
    // featureGate() delegates here.
    override fun getSession(): NavigationAppChooserPresenter {
        val settingsInteractor = NavigationSettingsInteractor(userPreferencesRepository.get())
        val chooser = NavigationAppChooser(appContext())
        return NavigationAppChooserPresenter(settingsInteractor, chooser, appContext())
    }

    // Collects every store of the app into one immutable set.
    override fun getStores(): Set<Store> {
        // Unlike storesSet, this takes the core database from DatabaseModule.provideCoreDatabase,
        // creates LogStore and VehicleStore anew, and includes no config store. The remaining
        // entries are the memoized instances.
        val networkStore: Store = networkPreferences.get()
        val appSystemStore: Store = appSystemPreferences.get()
        val workerStore: Store = workerPreferences.get()
        val settingsStore: Store = settings.get()
        val timeStoreInstance: Store = timeStore.get()
        val database = DatabaseModule.provideCoreDatabase(appContext())
        val stores = arrayOfNulls<Store>(7)
        stores[0] = tasksDatabase.get()
        stores[1] = activityStore.get()
        stores[2] = LogStore(appContext())
        val context = appContext()
        val gsonInstance = gson.get()
        stores[3] = VehicleStore(gsonInstance, context)
        stores[4] = taskListStore.get()
        stores[5] = userPreferences.get()
        stores[6] = userEncryptedPreferences.get()
        // The first six stores go in slots 0 to 5. arraycopy moves stores[0..6] into slots 6 to
        // 12, so tasksDatabase lands at 6 and userEncryptedPreferences at 12.
        val elements = arrayOfNulls<Any>(13)
        elements[0] = networkStore
        elements[1] = appSystemStore
        elements[2] = workerStore
        elements[3] = settingsStore
        elements[4] = timeStoreInstance
        elements[5] = database
        System.arraycopy(stores, 0, elements, 6, 7)
        // filterIsInstance drops any null slot, and ImmutableSet.copyOf keeps the first of any
        // equal stores in array order.
        return com.google.common.collect.ImmutableSet.copyOf(elements.filterIsInstance<Store>())
    }

    // Each call builds the error sender anew. Its reported-exceptions repository sits over a DAO
    // from the core database obtained on this call, not over the reportedExceptionsRepository
    // field.
    override fun getUnknownErrorSender(): UnknownErrorSender {
        val helper = workerHelper.get()
        val preferences = userPreferencesRepository.get()
        val dao = DatabaseHolder.provideReportedExceptionsDao(DatabaseModule.provideCoreDatabase(appContext()))
        val repository = ReportedExceptionsRepositoryImpl(dao)
        return SlackErrorSender(helper, preferences, repository)
    }

    // Each call asks provideGeocoder for a geocoder and wraps it in a new extractor.
    override fun latLngExtractor(): LatLngExtractor {
        return LatLngExtractor(LocationProviderFactory.provideGeocoder(appContext()))
    }

    // Returns a new manager over the shared preference repository; releaseNotesRepository() uses
    // it.
    override fun getUserConfigManager(): UserConfigManagerImpl {
        return UserConfigManagerImpl(userPreferencesRepository.get())
    }

    /**
     * Each call builds two ConfigProvider objects and new mappers. Through session() it
     * also builds a new true-time repository and initializer.
     */
    override fun provideRejectReasonsRepository(): RejectReasonsInteractor {
        val dao = tasksDao.get()
        val configMapper = RejectConfigMapper(ConfigProvider(appContext()), userPreferencesRepository.get())
        val userMapper = RejectUserMapper(ConfigProvider(appContext()), userPreferencesRepository.get())
        val api = CysaVexProviders.createRejectReasonsApi(retrofit.get())
        val reasonsMapper = ReasonsResponseRaw.MapperToReasonSetList(
            ReasonSetRaw.MapperToReasonSetEntity(ReasonRaw.MapperToReasonEntity())
        )
        val completeTime = CompleteTime()
        val typeMapper = TaskTypeMapper()
        // getAuthRepository() returns a TaskDbMapper, passed as dbMapper; taskDetailsMapper()
        // supplies the details mapper.
        val dbMapper = getAuthRepository()
        val detailsMapper = taskDetailsMapper()
        val postingMapper = PostingMapper()
        val postingItemMapper = PostingItemMapper()
        val helper = workerHelper.get()
        val repository = CysaVexRepositoryFactory.provideTasksRepository(
            gson.get(), helper, dao, completeTime, typeMapper, detailsMapper, dbMapper,
            postingItemMapper, postingMapper, api, configMapper, userMapper, reasonsMapper, session()
        )
        // Pairs the repository with new reason-type and trouble mappers. payMapper() returns an
        // interactor built this way.
        return RejectReasonsInteractor(repository, ReasonTypeMapper(), TaskTroubleMapper())
    }

    // Builds a new giveout repository through getGiveoutRepository() on every call.
    override fun giveoutInteractor(): GiveoutInteractor {
        val repository = getGiveoutRepository()
        return GiveoutInteractor(repository)
    }

    // Builds the immutable set of all screens the same way the set builder does.
    @Suppress("UNCHECKED_CAST")
    override fun router(): Router {
        // ImmutableSet keeps insertion order and drops duplicate screens, keeping the first. Sets
        // are added in the same order as in routerFactory.
        val builder = com.google.common.collect.ImmutableSet.builderWithExpectedSize<Any>(14)
        builder.addAll(navScreensFirst.get())
        builder.addAll(navScreensTenth.get())
        builder.addAll(navScreensThird.get())
        builder.addAll(navigationProvider.get())
        builder.addAll(navScreensSecond.get())
        builder.addAll(navScreensFourth.get())
        builder.addAll(navScreensEighth.get())
        builder.addAll(navScreensEleventh.get())
        builder.addAll(navScreensSeventh.get())
        builder.addAll(navScreensNinth.get())
        builder.addAll(navScreensSixth.get())
        builder.addAll(navScreensFifth.get())
        builder.addAll(navScreensThirteenth.get())
        builder.addAll(navScreensTwelfth.get())
        builder.addAll(navScreensPayment.get())
        val screens: Set<*> = builder.build()
        // The unchecked cast holds only while every provider above yields NavScreen elements.
        return Router(screens as Set<NavScreen>)
    }

    /**
     * Builds a new repository and a new initializer on each call. session() wraps this,
     * so it repeats that work every time it is called.
     */
    override fun trueTimeInteractor(): TrueTimeInteractor {
        val module = trueTimeModule
        val context = appContext()
        val retrofitInstance = retrofit.get()
        // The time API comes from api.TrueTimeApiFactory over the shared Retrofit, and the NTP
        // mapper is a new instance. Only timeStore and appSystemPreferences are shared with the
        // field graph.
        val repository = TrueTimeRepositoryFactory.provideNtpTimeSource(
            module, context, api.TrueTimeApiFactory.provideApi(trueTimeModule, retrofitInstance),
            timeStore.get(), appSystemPreferences.get(), NtpModelRaw.MapperToNtpModel()
        )
        // trueTimeInitializer() also builds a new initializer from workerHelper, timeStore and
        // appSystemPreferences.
        val initializer = trueTimeInitializer()
        return TrueTimeInteractorImpl(repository, initializer)
    }

    // Each call creates an AccountApi proxy from the shared Retrofit and a repository over the
    // shared helper, auth repository, settings, cache and preferences, with a new
    // DebugSharedPreferences.
    override fun courierShiftRepository(): AccountRepository {
        val api = TextureSurfaceProvider.createService(
            retrofit.get(), "retrofit", AccountApi::class.java,
            "retrofit.create(AccountApi::class.java)"
        ) as AccountApi
        dagger.internal.Preconditions.checkNotNullFromProvides(api)
        return account.factory.AccountRepositoryFactory.createAccountRepository(
            api, workerHelper.get(), authRepository.get(), settings.get(),
            DebugSharedPreferences(appContext()), promisedTasksCacheModule.get(), userPreferencesRepository.get()
        )
    }

    /**
     * Builds the whole mapper graph again on each call, through TaskCompleteDataModule.
     */
    override fun provideTaskCompleteFactory(): TaskCompleteInteractor {
        // TaskCompleteDataModule receives the component itself. These calls run in methods after
        // construction, so every field it could reach through this is already set.
        return BankTaskSync(TaskCompleteDataModule(this).createTaskCompleteRepository())
    }

    // Each call builds a new garage API proxy, new car mappers, its own DebugSharedPreferences, a
    // repository and an interactor. Only Retrofit and the preference repository are shared.
    override fun carInfoRepository(): VehicleInteractor {
        val api = TextureSurfaceProvider.createService(
            retrofit.get(), "retrofit", GarageApi::class.java,
            "retrofit.create(GarageApi::class.java)"
        ) as GarageApi
        dagger.internal.Preconditions.checkNotNullFromProvides(api)
        val repository = GarageRepositoryFactory.createGarageRepository(
            api,
            GarageRaw.MapperToCars(CarRaw.MapperToCar()),
            GarageRaw.MapperToResponse(CarRaw.MapperToCarRaw()),
            DebugSharedPreferences(appContext())
        )
        val preferences = userPreferencesRepository.get()
        return VehicleInteractor(repository, preferences)
    }

    // Returns a new wrapper over the memoized receipt repository on each call; gallery() delegates
    // here.
    override fun provideReceiptRepository(): ReceiptInteractor {
        return ReceiptInteractor(receiptRepository.get())
    }

    // Calls getGiveoutRepository() twice per call, once inside giveoutInteractor() and once
    // directly, so the use case receives two distinct repositories. session() adds a new
    // TimeProvider.
    override fun shiftTaskRepository(): GiveoutProcessInteractor {
        return GiveoutProcessFactory.createGiveoutUseCase(
            giveoutModule, giveoutInteractor(), getGiveoutRepository(), userPreferencesRepository.get(),
            session(), DebugSharedPreferences(appContext())
        )
    }

    /**
     * Returns a new mapper on each call.
     */
    override fun getAuthRepository(): TaskDbMapper {
        return TaskDbMapper(CoordinatesMapper(), DateTimeMapper(), CompleteTime())
    }

    override fun playerControl(): TimerInteractor = timerInteractor.get()

    override fun appSystemSharedPreferences(): AppSystemSharedPreferences = appSystemPreferences.get()

    // Returns the memoized taskEventsHandler instance.
    override fun provideAppSystemPreferences(): TaskEventsHandler = taskEventsHandler.get()

    override fun eventTracker(): DeliveryRepository = deliveryRepository.get()

    override fun calendarInteractor(): CalendarInteractor = calendarInteractor.get()

    override fun getNavigator(): PushTokenInteractor = pushTokenInteractor.get()

    // ItemStateMapper and CoordinatesMapper are both imports of app.mapping2.ItemStateMapper, so
    // this mapper and the one from getAuthRepository() receive instances of the same class.
    // getCacheStorage() delegates here.
    fun taskDetailsMapper(): TaskDetailsMapper {
        return TaskDetailsMapper(ItemStateMapper(), DateTimeMapper(), CompleteTime())
    }

    // getNetworkConfig() and taskDao() return the same memoized tasks DAO.
    override fun getNetworkConfig(): TaskStorage = tasksDao.get()

    // Builds a new data source through a new TaskCompleteDataModule over this component on each
    // call.
    override fun cancellationTaskHandler(): taskcomplete.impl.TaskErrorHandler =
        TaskCompleteDataModule(this).createTaskDataSource()

    // Each call wraps a brand-new true-time interactor. clockService(),
    // provideRejectReasonsRepository() and shiftTaskRepository() all reach this, so none of them
    // share a TimeProvider.
    override fun session(): TimeProvider = TimeProvider(trueTimeInteractor())

    override fun getCacheStorage(): TaskDetailsMapper = taskDetailsMapper()

    override fun getSharedPreferences(): AppSystemSharedPreferences = appSystemPreferences.get()

    // Both view-model factory getters return the single memoized factory.
    override fun getViewModelFactory(): ViewModelProvider.Factory = viewModelFactory.get()

    override fun provideViewModelFactory(): ViewModelProvider.Factory = viewModelFactory.get()

    override fun taskStore(): TasksLocalStorage = tasksLocalStorage.get()

    override fun context(): Context = appContext()

    // appSystemPreferences(), appSystemSharedPreferences() and getSharedPreferences() all return
    // the same instance.
    override fun appSystemPreferences(): AppSystemSharedPreferences = appSystemPreferences.get()

    override fun gson(): Gson = gson.get()

    // Builds a push notification helper on each call from the context, a fresh NotificationManager
    // lookup and a new ResourceProvider; pushNotificationManager() delegates here.
    override fun coreService(): PushNotificationsHelper {
        val manager = notificationManager()
        return PushNotificationsFactory.providePushNotificationManager(appContext(), manager, resourceProvider())
    }

    // Returns a new ResourceProvider on each call, used by releaseNotesRepository(), coreService()
    // and resourceManager(). Field consumers get trackingNotificationHelper instead.
    override fun resourceProvider(): ResourceProvider = ResourceProvider(appContext())

    override fun dataStore(): Settings = settings.get()

    // Returns the tracking-point DAO built over the shared database.
    override fun apiService(): TrackingPointDao = trackingPoints.get()

    /**
     * Returns the same settings field as dataStore().
     */
    override fun router2(): Settings = settings.get()

    override fun ozonPushTokenManager(): OzonPushTokenManager = pushTokenManager.get()

    override fun completeTasksInteractor(): TaskCompleteTasksInteractor = provideTasksLocalSource()

    // GiveoutItemMapper is used as a value, so it is a single object; getSettings() returns that
    // same object.
    override fun itemMapper(): GiveoutItemMapper = GiveoutItemMapper

    override fun getSettings(): GiveoutItemMapper = itemMapper()

    override fun locationRepository(): tracking.location.impl.LocationRepository = getHwService()

    override fun retrofit(): Retrofit = retrofit.get()

    override fun analyticsTracker(): UnreadCountRepository = unreadCounts.get()

    override fun schedulersFactory(): SchedulersFactory = schedulersProvider.get()

    override fun authSession(): AuthRepository = authRepository.get()

    override fun taskDao(): TaskStorage = tasksDao.get()

    override fun trackingNotificationManager(): TrackingNotificationManager = trackingNotificationManager.get()

    // Each call builds a new initializer from the memoized workerHelper, timeStore and
    // appSystemPreferences.
    override fun trueTimeInitializer(): TrueTimeInitializer {
        val helper = workerHelper.get()
        val store = timeStore.get()
        val preferences = appSystemPreferences.get()
        return TrueTimeInitializerFactory.provideTrueTimeInitializer(trueTimeModule, helper, store, preferences)
    }

    override fun userPreferencesRepository(): UserPreferencesRepository = userPreferencesRepository.get()

    override fun workerHelper(): WorkerHelper = workerHelper.get()

    override fun workerPreferences(): WorkerPreferences = workerPreferences.get()

    // Returns a new TaskTypeMapper on each call.
    override fun getEventBus(): TaskTypeMapper = TaskTypeMapper()

    override fun clockService(): TimeProvider = session()

    override fun resourceManager(): ResourceProvider = resourceProvider()

    override fun featureFlagChecker(): app.settings.FeatureFlags = getFeatureFlagChecker()

    // bankTaskSync(), payMapper(), gallery() and featureGate() delegate to the methods above and
    // build new objects on each call, just as those methods do.
    override fun bankTaskSync(): TaskCompleteInteractor = provideTaskCompleteFactory()

    override fun pushNotificationManager(): PushNotificationsHelper = coreService()

    override fun payMapper(): cysavex.CysaVexInteractor = provideRejectReasonsRepository()

    override fun gallery(): app.receipt.ReceiptReceiverCache = provideReceiptRepository()

    override fun featureGate(): NavigationAppChooserPresenter = getSession()
}
