package background

import android.app.Application
import android.content.Context
import androidx.work.Configuration
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.WorkerFactory
import androidx.work.ProgressUpdater
import androidx.work.ForegroundUpdater
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import androidx.work.WorkManager
import app.injection.ServiceMap
import app.settings.UserSettingsProvider
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import ru.renlero.flex.base.data.sharedpreferences.AppSystemSharedPreferences
import ru.renlero.flex.base.data.sharedpreferences.WorkerPreferences
import ru.renlero.flex.base.data.sharedpreferences.UserPreferences
import org.robolectric.RuntimeEnvironment
import truetime.TruetimeDependencies
import ru.renlero.flex.base.injection.components.BaseComponent
import ru.renlero.flex.report.injection.ReportComponent
import java.lang.reflect.Proxy
import java.net.ServerSocket

/**
 * The application component's part that the background jobs look up, over the stand-in backend
 * started once for the test run (StandInBackend on a free local port).
 */
open class BackgroundTestApp : Application(), ServiceMap, TruetimeDependencies, BaseComponent.Dependencies, ReportComponent.Dependencies {

    val gson: Gson = GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()

    val retrofit: Retrofit by lazy {
        Retrofit.Builder().baseUrl(backendUrl)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    override open fun getServices(): Map<Class<*>, Any> = mapOf(TruetimeDependencies::class.java to this, BaseComponent.Dependencies::class.java to this, ReportComponent.Dependencies::class.java to this)

    override fun workerPreferences() = WorkerPreferences(gson, this)
    override fun gson() = gson
    val userPreferences by lazy { UserPreferences(this) }

    /** The user's settings read from the app's UserPreferences, member by member (as UserPreferencesRepositoryImpl names them). */
    override fun userPreferencesRepository(): UserSettingsProvider =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(UserSettingsProvider::class.java)) { _, method, _ ->
            val name = if (method.name == "isNewOfferPolicyAvailable") "isNewOfferAvailable" else method.name
            UserPreferences::class.java.methods.firstOrNull { it.name == name && it.parameterCount == 0 }
                ?.invoke(userPreferences)
        } as UserSettingsProvider
    override fun appContext(): Context = this
    override fun retrofit() = retrofit
    override fun appSystemSharedPreferences() = AppSystemSharedPreferences(this)

    fun workManager(): WorkManager = ownWorkManager

    private val ownWorkManager: WorkManager by lazy {
        WorkManagerImpl.setDelegate(null)
        // a fresh WorkManager over this test's application, not the one an earlier test left in its static
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
        // workers run only through runWork, never on WorkManager's own executor beside it
        WorkManager.initialize(this, Configuration.Builder().setExecutor { }.build())
        WorkManager.getInstance(this)
    }

    companion object {
        val backendUrl: String by lazy {
            val port = ServerSocket(0).use { it.localPort }
            backend.StandInBackend.main(arrayOf(port.toString(), "stubs/backend-data.json"))
            "http://127.0.0.1:$port/"
        }

        private val ran = mutableSetOf<String>()
        private val outputs = mutableMapOf<String, Data>()

        /**
         * Runs the last work enqueued for [workerClass] as WorkManager stored it (its worker class and input), the way
         * WorkManager's test driver does once the constraints are met.
         */
        fun runWork(workManager: WorkManager, workerClass: Class<*>): ListenableWorker.Result {
            val executor = Executors.newSingleThreadExecutor()
            val ids = workManager.getWorkInfosByTag(workerClass.name).get().map { it.id.toString() }.filter { it !in ran }
            workManager as WorkManagerImpl
            val dao = workManager.workDatabase.workSpecDao()
            val spec = executor.submit<WorkSpec> { ids.map { dao.getWorkSpec(it)!! }.maxBy { it.lastEnqueueTime } }.get()
            ran += spec.id
            // a chained work gets its prerequisites' output with its own input, as WorkManager's default merger gives it
            val prerequisites = executor.submit<List<String>> { workManager.workDatabase.dependencyDao().getPrerequisites(spec.id) }.get()
            val input = Data.Builder().apply { prerequisites.forEach { outputs[it]?.let(::putAll) } }.putAll(spec.input).build()
            val params = WorkerParameters(
                UUID.fromString(spec.id), input, emptyList(), WorkerParameters.RuntimeExtras(), 1, 0, executor,
                WorkManagerTaskExecutor(executor), WorkerFactory.getDefaultWorkerFactory(),
                ProgressUpdater { _, _, _ -> error("no progress") }, ForegroundUpdater { _, _, _ -> error("no foreground") },
            )
            val worker = WorkerFactory.getDefaultWorkerFactory()
                .createWorkerWithDefaultFallback(RuntimeEnvironment.getApplication(), spec.workerClassName, params)!!
            return worker.startWork().get(30, TimeUnit.SECONDS).also { outputs[spec.id] = it.outputData }
        }
    }
}
