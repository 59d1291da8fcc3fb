/*
 * Runs a one-off WorkManager job that gets the device location and returns it as the work's output
 * data. The init block calls onInject, which pulls dependencies from the worker's component and
 * sets notificationManager, locationRetriever and gson before WorkManager can start the work.
 * createWork first tries to turn the job into a foreground location job with a notification, then
 * returns BaseWorker's createWork. getWork supplies the location stream, and handleSuccess turns
 * its result into output Data.
 */
package ru.renlero.flex.tracking.location.data

import android.app.Notification
import android.content.Context
import android.content.pm.ServiceInfo
import android.location.Location
import android.os.Build
import androidx.work.Data
import androidx.work.ForegroundInfo
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.google.gson.Gson
import com.google.gson.internal.`$Gson$Preconditions`
import dagger.internal.DoubleCheck
import io.reactivex.Single
import app.fakelocation.FakeLocationInterceptor
import app.notification.ForegroundNotificationManager
import extensions.tagOf
import app.rx2.toJson
import app.di6.ActivityStateMachineInteractorProvider
import app.di6.ApiServiceProvider
import app.di6.AppContextProvider
import app.di6.EventTrackerProvider
import app.di6.LocalStorageProvider
import app.di6.LocationServiceFactory
import app.di6.NotificationHelperFactory
import app.di6.NotificationManagerProvider
import app.di6.RetrofitProvider
import app.di6.AppComponent as TrackingComponentDependencies
import app.di6.TrackingPointRecorderFactory
import app.di6.UserConfigManagerProvider
import app.di6.WorkManagerProvider
import app.di6.WorkerPreferencesProvider
import ru.renlero.flex.base.data.worker.BaseWorker
import ru.renlero.flex.base.data.worker.BaseWorker_MembersInjector
import ru.renlero.flex.base.data.worker.WorkerHelper_Factory
import ru.renlero.flex.common.data.model.request.LatLng
import timber.log.Timber
import app.injection.workerDependencies
import app.di12.PushModuleFactory
import app.di12.StorageFactory
import app.tracking.di.TrackingApiProvider

/**
 * kotlin.Result<Location> is the value type that getWork emits and that handleSuccess receives.
 */
class LocationWorker(
    context: Context,
    workerParams: WorkerParameters
) : BaseWorker<kotlin.Result<Location>>(context, workerParams) {

    /**
     * These lateinit fields are assigned only in onInject, so reading one before injection throws
     * UninitializedPropertyAccessException.
     */
    lateinit var notificationManager: ForegroundNotificationManager
    lateinit var locationRetriever: LocationRequester
    lateinit var gson: Gson

    override val tag: String = "LocationWorker"

    /**
     * This runs after the property initializers above it, so the fields are injected as soon as
     * the worker is constructed.
     */
    init {
        onInject()
    }

    override fun createWork(): Single<ListenableWorker.Result> {
        // On Android Q and later, ForegroundInfo carries FOREGROUND_SERVICE_TYPE_LOCATION, while
        // older versions get type 0. Any exception while building the notification or going
        // foreground is caught here, so the location request still runs.
        runCatching {
            val notification: Notification = notificationManager.createNotification()

            // Make a call to setForegroundAsync
            val futureResult = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) ForegroundInfo(
                12345678,
                notification,
                ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION
            ) else ForegroundInfo(12345678, notification, 0)
            // get() blocks until WorkManager has applied the foreground state, and a failure of
            // the future surfaces as an exception that runCatching captures.
            setForegroundAsync(futureResult).get()
        }.also { result ->
            Timber.tag(tagOf(this))
            // Only a failure is logged, and the tag set on the previous line applies to this next
            // Timber call.
            result.exceptionOrNull()?.let { Timber.e(it) }
        }
        // BaseWorker's Single comes back whether or not the foreground promotion succeeded.
        return super.createWork()
    }

    override fun getWork(): Single<kotlin.Result<Location>> {
        // All the work is delegated to the location service that onInject builds.
        return locationRetriever.requestLocationDefault()
    }

    override fun handleSuccess(result: kotlin.Result<Location>): ListenableWorker.Result {
        val dataBuilder = Data.Builder()
        // getOrNull gives null for a failed Result, so a failure still ends as success with empty
        // Data, not as a retry or a failure.
        val location = result.getOrNull()
        if (location != null) {
            // For example, a location at 55.75, 37.61 becomes LatLng(55.75, 37.61), is serialized
            // with the injected gson and is stored under CURRENT_COURIER_COORDINATES.
            dataBuilder.putString(
                "CURRENT_COURIER_COORDINATES",
                LatLng(location.latitude, location.longitude).toJson(gson)
            )
        }
        return ListenableWorker.Result.success(dataBuilder.build())
    }

    // Builds the tracking dependency graph by hand and injects this worker's fields.
    override fun onInject() {
        // The cast throws if the map has no entry for this key or holds an object of another type.
        val dependencies =
            workerDependencies(this)[TrackingComponentDependencies::class.java] as TrackingComponentDependencies
        val retrofitProvider = RetrofitProvider(dependencies)
        DoubleCheck.provider(TrackingApiProvider(retrofitProvider, 1))
        val appContextProvider = AppContextProvider(dependencies)
        DoubleCheck.provider(StorageFactory<tracking.location.impl.TrackingPreferences>(appContextProvider, 1))
        val eventTrackerProvider = EventTrackerProvider(dependencies)
        val apiServiceProvider = ApiServiceProvider(dependencies)
        val localStorageProvider = LocalStorageProvider(dependencies)
        val activityStateMachineInteractorProvider = ActivityStateMachineInteractorProvider(dependencies)
        val pushModuleFactory = PushModuleFactory<FakeLocationInterceptor>(activityStateMachineInteractorProvider, 1)
        DoubleCheck.provider(
            TrackingPointRecorderFactory(eventTrackerProvider, apiServiceProvider, localStorageProvider, pushModuleFactory)
        )
        val notificationManagerProvider = NotificationManagerProvider(dependencies)
        val userConfigManagerProvider = UserConfigManagerProvider(dependencies)
        // DoubleCheck memoizes, so every get() returns the same helper, and this is the provider
        // whose result the worker keeps.
        val foregroundNotificationManagerProvider = DoubleCheck.provider(
            NotificationHelperFactory(notificationManagerProvider, appContextProvider, userConfigManagerProvider)
        )
        DoubleCheck.provider(
            WorkerHelper_Factory.create(WorkManagerProvider(dependencies), WorkerPreferencesProvider(dependencies))
        )
        val workerPreferences = dependencies.workerPreferences()
        // checkNotNull throws NullPointerException when the component returns null, which stops
        // injection at that point.
        `$Gson$Preconditions`.checkNotNull(workerPreferences)
        BaseWorker_MembersInjector.injectWorkerPreferences(this, workerPreferences)
        this@LocationWorker.notificationManager = foregroundNotificationManagerProvider.get()
        val eventTracker = dependencies.eventTracker()
        `$Gson$Preconditions`.checkNotNull(eventTracker)
        val activityStateMachineInteractor = dependencies.activityStateMachineInteractor()
        `$Gson$Preconditions`.checkNotNull(activityStateMachineInteractor)
        // A new interceptor is built around the activity state machine interactor and handed to
        // the location service.
        val locationInterceptor = FakeLocationInterceptor(activityStateMachineInteractor)
        val schedulersFactory = dependencies.schedulersFactory()
        `$Gson$Preconditions`.checkNotNull(schedulersFactory)
        // The location service combines the event tracker, the interceptor and the schedulers, and
        // getWork calls it.
        this@LocationWorker.locationRetriever = LocationServiceFactory
            .createLocationService(eventTracker, locationInterceptor, schedulersFactory)
        val gson = dependencies.gson()
        `$Gson$Preconditions`.checkNotNull(gson)
        this.gson = gson
    }
}
