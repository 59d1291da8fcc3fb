package app.injection

import analytics.AnalyticsTracker
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ProgressUpdater
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.auth.startup.StartupFragment
import backend.LocalBackend
import injection.FlexTimerDependencies
import java.util.UUID
import java.util.concurrent.Executors
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowLooper
import ru.renlero.flex.OzonFlexApp
import ru.renlero.flex.auth.injection.AuthComponent
import ru.renlero.flex.base.data.model.host.Host
import ru.renlero.flex.main.presentation.MainActivity
import ru.renlero.flex.truetime.data.worker.TrueTimeSyncWorker
import ru.renlero.flex.valmezo.data.FlexActiveTaskService
import ru.renlero.tracker.OzonTracker
import start.Device
import truetime.TrueTimeComponent

/**
 * From the app's start, the lookup finds each feature's Dependencies in the Application's root component: the
 * startup screen from its fragment, the time sync worker that the app's worker factory makes, and the timer service.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = OzonFlexApp::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class DependencyProviderTest {

    @Before
    fun device() {
        Device.prepare()
        System.setProperty(Host.HOST_URL_PROPERTY, LocalBackend.url())
    }

    @After
    fun dropStatics() {
        System.clearProperty(Host.HOST_URL_PROPERTY)
        AnalyticsTracker.tracker = null
        app.config.AppHooks.configSource = null
        OzonTracker::class.java.declaredClasses.plus(OzonTracker::class.java).firstNotNullOf { c -> c.declaredFields.firstOrNull { it.name == "instance" } }
            .apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun featureDependenciesAreFoundFromFragmentWorkerAndService() {
        val app = RuntimeEnvironment.getApplication() as OzonFlexApp
        Device.startProcessLifecycle(app)
        shadowOf(app).declareActionUnbindable("android.support.customtabs.action.CustomTabsService")

        val main = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        ShadowLooper.idleMainLooper()
        val startup = main.supportFragmentManager.fragments.filterIsInstance<StartupFragment>().single()
        assertTrue(DependencyProvider.getFragmentDependencies(startup)[AuthComponent.Dependencies::class.java] is AuthComponent.Dependencies)

        val executor = Executors.newSingleThreadExecutor()
        val params = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 1, 0, executor,
            WorkManagerTaskExecutor(executor), app.workManagerConfiguration.workerFactory,
            ProgressUpdater { _, _, _ -> error("no progress") }, ForegroundUpdater { _, _, _ -> error("no foreground") },
        )
        val worker = app.workManagerConfiguration.workerFactory
            .createWorkerWithDefaultFallback(app, TrueTimeSyncWorker::class.java.name, params) as TrueTimeSyncWorker
        assertTrue(DependencyProvider.getContextDependencies(worker)[TrueTimeComponent.Dependencies::class.java] is TrueTimeComponent.Dependencies)
        worker.repository // set by the worker's own lookup as it was made

        val service = Robolectric.buildService(FlexActiveTaskService::class.java).create().get()
        assertTrue(DependencyProvider.getServiceDependencies(service)[FlexTimerDependencies::class.java] is FlexTimerDependencies)
        executor.shutdown()
    }
}
