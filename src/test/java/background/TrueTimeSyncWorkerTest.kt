package background

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import androidx.work.ListenableWorker
import ru.renlero.flex.base.data.worker.WorkerHelper
import truetime.EnqueueSyncWorkerCall
import truetime.TrueTimeManager
import truetime.TrueTimePreferences
import ru.renlero.flex.truetime.data.worker.TrueTimeSyncWorker

@RunWith(RobolectricTestRunner::class)
@Config(application = BackgroundTestApp::class)
class TrueTimeSyncWorkerTest {

    @Test
    fun syncWorkerStoresTheServerTimeFromNtp() {
        val app = RuntimeEnvironment.getApplication() as BackgroundTestApp
        val workManager = app.workManager()
        val preferences = TrueTimePreferences(app)
        val manager = TrueTimeManager(
            WorkerHelper(workManager, app.workerPreferences()), preferences, app.appSystemSharedPreferences()
        )

        EnqueueSyncWorkerCall(manager).call()
        val result = BackgroundTestApp.runWork(workManager, TrueTimeSyncWorker::class.java)

        assertEquals(ListenableWorker.Result.success(), result)
        assertTrue(Math.abs(preferences.ntpTime.value - System.currentTimeMillis()) < 60_000)
        assertTrue(manager.isInitialized())
    }
}
