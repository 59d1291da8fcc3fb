/*
 * Hosts tracking in a foreground Android service driven by a session timer controller. onCreate
 * builds the dependency graph by hand and creates both an API-backed and a location-backed
 * tracking repository. A debug flag picks one of them, and onCreate then starts the service in the
 * foreground and subscribes to the controller's streams. Emissions of observeRemaining run
 * StartPingAction, and values of observeActive that pass IsNotTrueFunction run StopServiceAction.
 * Both subscriptions live in disposables until onDestroy resets the controller and disposes them,
 * and onStartCommand repeats the foreground start on each start request.
 */
package ru.renlero.flex.tracking.location.data

import android.app.ForegroundServiceStartNotAllowedException
import android.app.Notification
import android.content.Intent
import android.os.IBinder
import com.google.gson.internal.`$Gson$Preconditions`
import dagger.internal.DoubleCheck
import tracking.location.impl.IsNotTrueFunction
import tracking.location.impl.StartPingAction
import tracking.location.impl.StopServiceAction
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import app.biometry.foregroundRestricted
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.SerialDisposable as TimerJobBag
import app.notification.ForegroundNotificationManager
import app.tracking.ping.ApiTrackingRepository
import app.tracking.ping.LocationTrackingRepository
import app.timer2.SessionTimerController
import app.timer2.TrackingGateway
import app.rx2.disposeSafely
import extensions.tagOf
import app.di6.ActivityStateMachineInteractorProvider
import app.di6.ApiServiceProvider
import app.di6.AppContextProvider
import app.di6.EventTrackerProvider
import app.di6.LocalStorageProvider
import app.di6.NotificationHelperFactory
import app.di6.NotificationManagerProvider
import app.di6.RetrofitProvider
import app.di6.AppComponent as TrackingComponentDependencies
import app.di6.TrackingPointRecorderFactory
import app.di6.UserConfigManagerProvider
import app.di6.WorkManagerProvider
import app.di6.WorkerPreferencesProvider
import ru.renlero.flex.base.data.ForegroundService
import ru.renlero.flex.base.data.sharedpreferences.DebugSharedPreferences
import ru.renlero.flex.base.data.worker.WorkerHelper_Factory
import ru.renlero.flex.tracking.location.data.raw.PingResponseRaw
import ru.renlero.flex.tracking.location.data.raw.TrackingIntervalRaw
import timber.log.Timber
import app.injection.serviceDependencies
import app.di12.PushModuleFactory
import app.di12.StorageFactory
import app.tracking.di.TrackingApiProvider
import app.fakelocation.FakeLocationInterceptor
import tracking.location.impl.TrackingPreferences

class TrackingService :
    ForegroundService() {

    /**
     * Holds the two stream subscriptions made in onCreate, which are disposed together in
     * onDestroy.
     */
    val disposables = CompositeDisposable()
    /**
     * A SerialDisposable holds one Disposable at a time, and it is disposed in onDestroy along
     * with disposables.
     */
    val serviceDisposables = TimerJobBag()

    override fun getOngoingNotification(): Notification {
        // This reads notificationManager, so it must not run before onCreate assigns that field.
        return notificationManager.createNotification()
    }

    /**
     * Each bind returns a new TrackingBinder, whose getService gives clients this service
     * instance.
     */
    override fun onBind(intent: Intent): IBinder = TrackingBinder()

    override fun onCreate() {
        Timber.tag(tagOf(this))
        Timber.d("Service onCreate")
        val dependencies =
            serviceDependencies(this)[TrackingComponentDependencies::class.java] as TrackingComponentDependencies
        val retrofitProvider = RetrofitProvider(dependencies)
        val trackingApiProvider = DoubleCheck.provider(TrackingApiProvider(retrofitProvider, 1))
        val appContextProvider = AppContextProvider(dependencies)
        // Because DoubleCheck memoizes, this provider and the tick listener and notification
        // helper providers hand out one shared instance on every get(), so both repositories below
        // share those objects.
        val trackingPreferencesProvider = DoubleCheck.provider(StorageFactory<TrackingPreferences>(appContextProvider, 1))
        val eventTrackerProvider = EventTrackerProvider(dependencies)
        val apiServiceProvider = ApiServiceProvider(dependencies)
        val localStorageProvider = LocalStorageProvider(dependencies)
        val activityStateMachineInteractorProvider = ActivityStateMachineInteractorProvider(dependencies)
        val pushModuleFactory = PushModuleFactory<FakeLocationInterceptor>(activityStateMachineInteractorProvider, 1)
        val tickListenerProvider = DoubleCheck.provider(
            TrackingPointRecorderFactory(eventTrackerProvider, apiServiceProvider, localStorageProvider, pushModuleFactory)
        )
        val notificationManagerProvider = NotificationManagerProvider(dependencies)
        val userConfigManagerProvider = UserConfigManagerProvider(dependencies)
        val foregroundNotificationManagerProvider = DoubleCheck.provider(
            NotificationHelperFactory(notificationManagerProvider, appContextProvider, userConfigManagerProvider)
        )
        DoubleCheck.provider(
            WorkerHelper_Factory.create(WorkManagerProvider(dependencies), WorkerPreferencesProvider(dependencies))
        )

        // The provider's result is cast to TrackingApi, and only the API-backed repository uses
        // it.
        val trackingApi: TrackingApi = trackingApiProvider.get() as TrackingApi
        val userPreferencesRepository = dependencies.userPreferencesRepository()
        `$Gson$Preconditions`.checkNotNull(userPreferencesRepository)
        val trackingPreferences = trackingPreferencesProvider.get()
        // The ping response mapper delegates the mapping of tracking intervals to a nested mapper.
        val pingResponseMapper =
            PingResponseRaw.MapperToPingResponse(TrackingIntervalRaw.MapperToTrackingInterval())
        val apiService = dependencies.apiService()
        `$Gson$Preconditions`.checkNotNull(apiService)
        val tickListener = tickListenerProvider.get()
        val foregroundNotificationManager = foregroundNotificationManagerProvider.get()
        val schedulersFactory = dependencies.schedulersFactory()
        `$Gson$Preconditions`.checkNotNull(schedulersFactory)
        val router = dependencies.router2()
        `$Gson$Preconditions`.checkNotNull(router)
        // This repository is built from the Retrofit TrackingApi plus the shared preferences,
        // mapper, tick listener, notification helper, schedulers and router.
        val trackingRepository = ApiTrackingRepository(
            trackingApi,
            userPreferencesRepository,
            trackingPreferences,
            pingResponseMapper,
            apiService,
            tickListener,
            foregroundNotificationManager,
            schedulersFactory,
            router
        )

        // These inputs are collected a second time for the location-backed repository, and the
        // memoized providers return the same objects that trackingRepository already holds.
        val mockUserPreferencesRepository = dependencies.userPreferencesRepository()
        `$Gson$Preconditions`.checkNotNull(mockUserPreferencesRepository)
        val mockTrackingPreferences = trackingPreferencesProvider.get()
        val mockPingResponseMapper =
            PingResponseRaw.MapperToPingResponse(TrackingIntervalRaw.MapperToTrackingInterval())
        val mockApiService = dependencies.apiService()
        `$Gson$Preconditions`.checkNotNull(mockApiService)
        val mockTickListener = tickListenerProvider.get()
        val mockNotificationManager = foregroundNotificationManagerProvider.get()
        val mockSchedulersFactory = dependencies.schedulersFactory()
        `$Gson$Preconditions`.checkNotNull(mockSchedulersFactory)
        val mockRouter = dependencies.router2()
        `$Gson$Preconditions`.checkNotNull(mockRouter)
        val mockContext = dependencies.appContext()
        `$Gson$Preconditions`.checkNotNull(mockContext)
        // Unlike ApiTrackingRepository, it takes no TrackingApi and gets a DebugSharedPreferences
        // as its last argument.
        val trackingMockRepository = LocationTrackingRepository(
            mockUserPreferencesRepository,
            mockTrackingPreferences,
            mockPingResponseMapper,
            mockApiService,
            mockTickListener,
            mockNotificationManager,
            mockSchedulersFactory,
            mockRouter,
            DebugSharedPreferences(mockContext)
        )

        val appContext = dependencies.appContext()
        `$Gson$Preconditions`.checkNotNull(appContext)
        val debugSharedPreferences = DebugSharedPreferences(appContext)
        // Both repositories are built; the debug mock flag picks the one backing the interactor.
        trackingInteractor = if (debugSharedPreferences.debugMockFlag.value) {
            // debugMockFlag.value is read only once, in onCreate, so changing it later does not
            // switch repositories for this service instance.
            TrackingGateway(trackingMockRepository)
        } else {
            TrackingGateway(trackingRepository)
        }

        // This must be assigned before startForeground, which calls getOngoingNotification and
        // would otherwise read an uninitialized lateinit.
        this@TrackingService.notificationManager = foregroundNotificationManagerProvider.get()

        // On Android 12 and later, starting foreground from the background can throw
        // ForegroundServiceStartNotAllowedException. The catch records this in
        // foregroundRestricted, and onCreate goes on to subscribe.
        try {
            startForeground(
                12345678,
                getOngoingNotification()
            )
        } catch (ex: ForegroundServiceStartNotAllowedException) {
            foregroundRestricted = true
        }

        // subscribeBy is given only onNext, so an error from this stream goes to RxJava's global
        // error handler instead of being handled here.
        trackingInteractor.observeRemaining()
            .subscribeBy(
                onNext = StartPingAction(this),
            )
            .addTo(disposables)
        // Only values accepted by IsNotTrueFunction reach StopServiceAction, which receives this
        // service.
        trackingInteractor.observeActive()
            .filter(IsNotTrueFunction)
            .subscribe(StopServiceAction(this))
            .addTo(disposables)
    }

    override fun onDestroy() {
        // The controller is reset and both subscription holders are disposed before
        // super.onDestroy runs, so no stream action fires after that call.
        trackingInteractor.reset()
        disposables.disposeSafely()
        serviceDisposables.disposeSafely()
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Timber.tag(tagOf(this))
        Timber.d("Service started")

        // The foreground start is repeated on every start request, with the same id and a fresh
        // notification, and the same exception handling as onCreate.
        try {
            startForeground(
                12345678,
                getOngoingNotification()
            )
        } catch (ex: ForegroundServiceStartNotAllowedException) {
            foregroundRestricted = true
        }

        // START_STICKY asks the system to recreate the service after it is killed, and the intent
        // may then be null, which is why it is typed Intent?.
        return START_STICKY
    }

    /**
     * An inner class, so getService can return the enclosing TrackingService.
     */
    inner class TrackingBinder : ForegroundService.ForegroundBinder() {
        override fun getService(): ForegroundService = this@TrackingService
    }

    /**
     * Assigned in onCreate from the memoized notification helper provider, and used by
     * getOngoingNotification.
     */
    lateinit var notificationManager: ForegroundNotificationManager

    /**
     * Assigned in onCreate to a TrackingGateway over the repository chosen by the debug flag, then
     * observed and reset in onDestroy.
     */
    lateinit var trackingInteractor: SessionTimerController
}
