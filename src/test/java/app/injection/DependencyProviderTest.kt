package app.injection

import android.app.Application
import android.app.Service
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.robolectric.RuntimeEnvironment
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.ForegroundUpdater
import androidx.work.Worker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import java.util.UUID
import java.util.concurrent.Executors
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = DependencyProviderTest.FeatureApp::class)
class DependencyProviderTest {

    interface FeatureDependencies

    class FeatureApp : Application(), ServiceMap {
        val component = object : FeatureDependencies {}
        override fun getServices(): Map<Class<*>, Any> = mapOf(FeatureDependencies::class.java to component)
    }

    class FeatureService : Service() {
        override fun onBind(intent: Intent?) = null
    }

    class FeatureWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
        override fun doWork(): Result = Result.success()
    }

    @Test
    fun featureDependenciesAreFoundFromFragmentWorkerAndService() {
        val app = RuntimeEnvironment.getApplication() as FeatureApp
        val key = FeatureDependencies::class.java

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = Fragment()
        activity.supportFragmentManager.beginTransaction().add(fragment, "f").commitNow()
        assertSame(app.component, DependencyProvider.getFragmentDependencies(fragment)[key])

        val executor = Executors.newSingleThreadExecutor()
        val params = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 1, 0, executor,
            WorkManagerTaskExecutor(executor), WorkerFactory.getDefaultWorkerFactory(),
            ProgressUpdater { _, _, _ -> error("no progress") }, ForegroundUpdater { _, _, _ -> error("no foreground") },
        )
        val worker: ListenableWorker = FeatureWorker(app, params)
        assertSame(app.component, DependencyProvider.getContextDependencies(worker)[key])

        val service = Robolectric.buildService(FeatureService::class.java).create().get()
        assertSame(app.component, DependencyProvider.getServiceDependencies(service)[key])
    }
}
