package tracking

import android.app.NotificationManager
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import app.context.TasksPreferences
import app.data.di.DatabaseApiFactory
import app.di6.AppComponent
import app.scheduling.AppSchedulers
import background.BackgroundTestApp
import fallback.FallbackLocationSource
import java.lang.reflect.Proxy
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import androidx.work.ListenableWorker
import ru.renlero.flex.base.data.model.StartWorkModel
import ru.renlero.flex.base.data.worker.WorkerHelper
import ru.renlero.flex.common.data.model.request.LatLng
import ru.renlero.flex.tracking.location.data.LocationWorker
import okhttp3.OkHttpClient
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import ru.renlero.flex.base.data.config.UserConfigManagerImpl
import ru.renlero.flex.base.data.repository.ActivityStateMachineRepositoryImpl
import ru.renlero.flex.base.data.sharedpreferences.AppSystemSharedPreferences
import ru.renlero.flex.base.data.sharedpreferences.NetworkSharedPreferences
import ru.renlero.flex.common.data.db.TasksDatabase
import ru.renlero.flex.tracking.location.data.TrackingService
import ru.renlero.flex.tracking.location.domain.model.TrackingInterval
import time.ClockService
import time2.ClockRepository
import time2.TrueTimeClock
import time2.TrueTimeInitializer
import tracking.location.impl.TrackingPreferences

@RunWith(RobolectricTestRunner::class)
@Config(application = TrackingServiceTest.App::class)
class TrackingServiceTest {

    /** The tracking dependencies of the root component, over the stand-in backend; pings sent are recorded. */
    class App : BackgroundTestApp(), AppComponent {
        val pings = CopyOnWriteArrayList<String>()
        val tasksDatabase by lazy { DatabaseApiFactory({ this }, 0).get() as TasksDatabase }
        private val trackingRetrofit by lazy {
            val client = OkHttpClient.Builder().addInterceptor { chain ->
                if (chain.request().url.encodedPath.endsWith("v1/courier/ping")) {
                    pings += Buffer().also { chain.request().body!!.writeTo(it) }.readUtf8()
                }
                chain.proceed(chain.request())
            }.build()
            retrofit.newBuilder().client(client).build()
        }

        override fun getServices(): Map<Class<*>, Any> = super.getServices() + (AppComponent::class.java to this)
        override fun retrofit(): Retrofit = trackingRetrofit
        override fun notificationManager(): NotificationManager = getSystemService(NotificationManager::class.java)!!
        override fun eventTracker() = FallbackLocationSource(this)
        override fun session() = ClockService(TrueTimeClock(unused(ClockRepository::class.java), unused(TrueTimeInitializer::class.java)))
        override fun activityStateMachineInteractor() =
            ActivityStateMachineRepositoryImpl(AppSystemSharedPreferences(this), NetworkSharedPreferences(this))
        override fun getUserConfigManager() = UserConfigManagerImpl(userPreferencesRepository())
        override fun apiService() = tasksDatabase.trackingPointDao()
        override fun router2() = TasksPreferences(this)
        override fun schedulersFactory() = AppSchedulers()

        private fun <T> unused(type: Class<T>): T =
            type.cast(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(type)) { _, _, _ -> error("not used") })
    }

    @Test
    fun trackingServiceStoresTheRunsLocationAndPingsItToTheBackend() {
        val app = RuntimeEnvironment.getApplication() as App
        app.userPreferences.isUserLoggedIn.value = true
        TrackingPreferences(app).trackingInterval.value = TrackingInterval(400, 400, 400)

        val service = Robolectric.buildService(TrackingService::class.java).create().startCommand(0, 1)
        shadowOf(Looper.getMainLooper()).idle()
        val fix = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 55.7558; longitude = 37.6173; accuracy = 12f; time = System.currentTimeMillis()
        }
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).simulateLocation(fix)
        shadowOf(Looper.getMainLooper()).idle()

        repeat(100) {
            if (app.pings.none { "55.7558" in it }) Thread.sleep(50)
        }
        repeat(40) { if (app.userPreferences.activeFeaturesKeys.value.isEmpty()) Thread.sleep(50) }
        service.destroy()

        val ping = app.pings.first { "55.7558" in it }
        assertTrue(ping, "37.6173" in ping && "\"accuracy\":12" in ping)
        assertEquals(setOf("tasks", "plannedShifts"), app.userPreferences.activeFeaturesKeys.value)
    }

    @Test
    fun locationWorkerReturnsTheFixOfTheRunAsItsOutput() {
        val app = RuntimeEnvironment.getApplication() as App
        val workManager = app.workManager()
        WorkerHelper(workManager, app.workerPreferences())
            .runWork(StartWorkModel("location", LocationWorker::class.java, emptyMap()), "GLOBAL_WORKER_TAG")

        val result = Executors.newSingleThreadExecutor().submit<ListenableWorker.Result> {
            BackgroundTestApp.runWork(workManager, LocationWorker::class.java)
        }
        val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = 59.9386; longitude = 30.3141 }
        repeat(200) {
            if (!result.isDone) {
                shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).simulateLocation(fix)
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
        }

        val coordinates = result.get().outputData.getString("CURRENT_COURIER_COORDINATES")
        assertEquals(LatLng(59.9386, 30.3141), app.gson.fromJson(coordinates, LatLng::class.java))
    }
}
